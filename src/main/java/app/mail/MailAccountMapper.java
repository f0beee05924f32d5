/*
 * Turns a network EmailItem into a MailAccountBean, copying id, address, code, type and both
 * encryption flags, then the IMAP and SMTP hosts and ports.
 */
package app.mail;

import com.welveno.android.repository.network.api.model.EmailItem;
import com.garnerex.mailmaster.core.MailAccountBean;

import app.ads.util.Checks;

public final class MailAccountMapper {
    public static MailAccountBean convertToMailAccount(EmailItem emailItem) {
        Checks.checkParameterNotNull(emailItem, "emailItem");
        MailAccountBean mailAccountBean = new MailAccountBean(emailItem.getId(), emailItem.getEmail(), emailItem.getEmail_code(), emailItem.getType_id(), emailItem.getImap_encrypted(), emailItem.getSmtp_encrypted());
        mailAccountBean.setImapHost(emailItem.getImap_address());
        // Only the value 1 counts as encrypted. With imap_encrypted 1 and port 993, the port goes
        // to setImapPortSSL(993). With 0 or any other value it is stored as the plain port. The
        // SMTP branch below follows the same rule.
        if (emailItem.getImap_encrypted() == 1) {
            mailAccountBean.setImapPortSSL(emailItem.getImap_port());
        } else {
            mailAccountBean.setImapPort(emailItem.getImap_port());
        }

        mailAccountBean.setSmtpHost(emailItem.getSmtp_address());
        if (emailItem.getSmtp_encrypted() == 1) {
            mailAccountBean.setSmtpPortSSL(emailItem.getSmtp_port());
        } else {
            mailAccountBean.setSmtpPort(emailItem.getSmtp_port());
        }

        return mailAccountBean;
    }
}
