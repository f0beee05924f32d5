/*
 * Holds one mail message for display: a read flag, sender and recipient names and accounts, send
 * and receive times, title, plain and HTML content, and the javax.mail Message it came from. The
 * class is Serializable, but the Message field is transient, so a deserialized copy has message
 * null while the string and time fields survive. isSend works out the sent state on each call
 * instead of storing it.
 */
package com.garnerex.mailmaster.core;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.mail.Message;

import app.mail.MailManager;
import app.mail.MessageTaskLauncher;

import app.ads.util.Checks;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class MessageBean implements Serializable {
    /**
     * Static, so one launcher is shared by every MessageBean and is not part of any bean's
     * serialized state.
     */
    public static final MessageTaskLauncher Companion = new MessageTaskLauncher();
    /**
     * One background thread shared across all instances; tasks submitted here run one at a time,
     * in submission order.
     */
    public static final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();
    private boolean isRead;
    /**
     * Transient: not written during serialization, so set it with setMessage after building or
     * deserializing the bean.
     */
    private transient Message message;
    /**
     * Receive and send times are raw longs with no unit enforced here; both stay 0 until set.
     */
    private long receiveTime;
    /**
     * String fields start empty rather than null. Their setters pass each value through
     * Intrinsics.checkParameterIsNotNull before storing it.
     */
    private String recipient = "";
    private String recipientAccount = "";
    private long sendTime;
    private String sender = "";
    private String senderAccount = "";
    private String title = "";
    private String content = "";
    private String contentHtml = "";

    public final String getContent() {
        return content;
    }

    public final String getContentHtml() {
        return contentHtml;
    }

    /**
     * Returns true only when senderAccount equals the address MailManager reports at the moment of
     * the call, so switching accounts can change the answer for the same bean.
     */
    public final boolean isSend() {
        return Checks.nullSafeEquals(senderAccount, MailManager.getAccountAddress());
    }

    public final Message getMessage() {
        return message;
    }

    public final long getReceiveTime() {
        return receiveTime;
    }

    public final String getRecipient() {
        return recipient;
    }

    public final String getRecipientAccount() {
        return recipientAccount;
    }

    public final long getSendTime() {
        return sendTime;
    }

    public final String getSender() {
        return sender;
    }

    public final String getSenderAccount() {
        return senderAccount;
    }

    public final String getTitle() {
        return title;
    }

    public final boolean isRead() {
        return isRead;
    }

    public final void setContent(String t) {
        Intrinsics.checkParameterIsNotNull(t, "<set-?>");
        content = t;
    }

    public final void setContentHtml(String t) {
        Intrinsics.checkParameterIsNotNull(t, "<set-?>");
        contentHtml = t;
    }

    public final void setMessage(Message mailMessage) {
        message = mailMessage;
    }

    public final void setRead(boolean read) {
        isRead = read;
    }

    public final void setReceiveTime(long time) {
        receiveTime = time;
    }

    public final void setRecipient(String t) {
        Intrinsics.checkParameterIsNotNull(t, "<set-?>");
        recipient = t;
    }

    public final void setRecipientAccount(String t) {
        Intrinsics.checkParameterIsNotNull(t, "<set-?>");
        recipientAccount = t;
    }

    public final void setSendTime(long time) {
        sendTime = time;
    }

    public final void setSender(String t) {
        Intrinsics.checkParameterIsNotNull(t, "<set-?>");
        sender = t;
    }

    public final void setSenderAccount(String t) {
        Intrinsics.checkParameterIsNotNull(t, "<set-?>");
        senderAccount = t;
    }

    public final void setTitle(String t) {
        Intrinsics.checkParameterIsNotNull(t, "<set-?>");
        title = t;
    }
}
