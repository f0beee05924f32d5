/*
 * Holds one mail service's connection settings: a MailServiceType, a display name, and IMAP and
 * SMTP hosts, each with a plain and an SSL port kept as strings. The constructor requires all
 * eight values to be non-null, but the setters store whatever they receive, including null, so
 * non-null holds only until a setter is called. @Keep stops code shrinking from removing or
 * renaming the class and its members.
 */
package com.garnerex.mailmaster.core;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class MailServiceBean {
    private MailServiceType type;
    private String name;
    private String imapHost;
    /**
     * Ports are stored as text, not numbers; nothing here checks that they parse as integers or
     * fall within 0 to 65535.
     */
    private String imapPortSSL;
    private String imapPort;
    private String smtpHost;
    private String smtpPortSSL;
    private String smtpPort;

    /**
     * Every argument passes through Intrinsics.checkParameterIsNotNull before any field is assigned.
     */
    public MailServiceBean(MailServiceType type, String name, String imapHost, String imapPortSSL, String imapPort, String smtpHost, String smtpPortSSL, String smtpPort) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(imapHost, "imapHost");
        Intrinsics.checkParameterIsNotNull(imapPortSSL, "imapPortSSL");
        Intrinsics.checkParameterIsNotNull(imapPort, "imapPort");
        Intrinsics.checkParameterIsNotNull(smtpHost, "smtpHost");
        Intrinsics.checkParameterIsNotNull(smtpPortSSL, "smtpPortSSL");
        Intrinsics.checkParameterIsNotNull(smtpPort, "smtpPort");
        this.type = type;
        this.name = name;
        this.imapHost = imapHost;
        this.imapPortSSL = imapPortSSL;
        this.imapPort = imapPort;
        this.smtpHost = smtpHost;
        this.smtpPortSSL = smtpPortSSL;
        this.smtpPort = smtpPort;
    }

    /**
     * Getters and setters read and write the fields directly, with no validation or copying.
     */
    public final MailServiceType getType() {
        return type;
    }

    public final void setType(MailServiceType t) {
        type = t;
    }

    public final String getImapHost() {
        return imapHost;
    }

    public final void setImapHost(String t) {
        imapHost = t;
    }

    public final String getImapPortSSL() {
        return imapPortSSL;
    }

    public final void setImapPortSSL(String t) {
        imapPortSSL = t;
    }

    public final String getImapPort() {
        return imapPort;
    }

    public final void setImapPort(String t) {
        imapPort = t;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String t) {
        name = t;
    }

    public final String getSmtpHost() {
        return smtpHost;
    }

    public final void setSmtpHost(String t) {
        smtpHost = t;
    }

    public final String getSmtpPort() {
        return smtpPort;
    }

    public final void setSmtpPort(String t) {
        smtpPort = t;
    }

    public final String getSmtpPortSSL() {
        return smtpPortSSL;
    }

    public final void setSmtpPortSSL(String t) {
        smtpPortSSL = t;
    }
}
