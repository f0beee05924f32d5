package model;

import com.garnerex.mailmaster.core.MailServiceType;

/**
 * One row of the authorization-code help list: its title and the mail service it explains.
 */
public final class MailHelpItem {
    /**
     * Both fields are fixed once built. Neither is checked for null.
     */
    public final String title;
    public final MailServiceType mailType;

    public MailHelpItem(String title, MailServiceType mailType) {
        this.title = title;
        this.mailType = mailType;
    }
}
