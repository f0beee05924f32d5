// The send task that app.mail.MailManager.sendMail queues on the mail thread (R8 put it under this
// library package and name; it was not in the tree): one plain-text mail from the signed-in
// account to receiveAccount over the account's SMTP server, as connect does for IMAP.
package com.google.android.exoplayer2.source;

import com.garnerex.mailmaster.core.MailAccountBean;

import java.util.Date;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

import app.mail.MailManager;
import app.mail.StaticPasswordAuthenticator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class d implements Runnable {
    public final String receiveAccount;
    public final String title;
    public final String content;
    public final Function0 onSuccess;
    public final Function1 onFailed;
    // The write screen passes false from its send button and true from its other send path; the
    // callers show nothing that the flag changes in the send itself.
    public final boolean isSingle;

    public d(String receiveAccount, String title, String content, Function0 onSuccess, Function1 onFailed, boolean isSingle) {
        this.receiveAccount = receiveAccount;
        this.title = title;
        this.content = content;
        this.onSuccess = onSuccess;
        this.onFailed = onFailed;
        this.isSingle = isSingle;
    }

    @Override
    public final void run() {
        MailAccountBean account = MailManager.account;
        // With no signed-in account there is no connection; the send fails with the same message
        // as any other error.
        if (account == null) {
            onFailed.invoke("发送失败");
            return;
        }
        // As for IMAP, only an encryption value of exactly 1 selects SSL and its port.
        boolean useSsl = account.getSmtpEncryption() == 1;
        Properties properties = new Properties();
        // Auth on makes the session log in with the authenticator below.
        properties.put("mail.smtp.auth", Boolean.TRUE);
        properties.put("mail.smtp.host", account.getSmtpHost());
        // The same flag picks both port and SSL. Encryption 1 gives the SSL port with SSL on; any
        // other value gives the plain port with SSL off.
        properties.put("mail.smtp.port", useSsl ? account.getSmtpPortSSL() : account.getSmtpPort());
        properties.put("mail.smtp.ssl.enable", Boolean.valueOf(useSsl));
        // getInstance builds a fresh session. The default instance keeps the first properties it
        // gets, so a later account would reuse an earlier host.
        Session session = Session.getInstance(properties,
                new StaticPasswordAuthenticator(account.getMailAccount(), account.getMailPassword(), 0));
        try {
            MimeMessage message = new MimeMessage(session);
            message.setFrom(new InternetAddress(account.getMailAccount()));
            // Takes exactly one address; a list of several fails to parse and ends in onFailed.
            message.setRecipient(Message.RecipientType.TO, new InternetAddress(receiveAccount));
            message.setSubject(title);
            message.setText(content);
            message.setSentDate(new Date());
            // Blocks while it connects, sends and closes, so it must stay off the main thread.
            // onSuccess runs only after it returns.
            Transport.send(message);
            onSuccess.invoke();
        } catch (Exception e) {
            e.printStackTrace();
            onFailed.invoke("发送失败");
        }
    }
}
