package event;

import com.garnerex.mailmaster.core.MailAccountBean;

/**
 * Posted on the event bus when an account is added to (added true) or removed from (added false)
 * the account list.
 */
public final class MailListChangeEvent {
    public final MailAccountBean account;
    public final boolean added;

    /**
     * One event type carries both directions, and subscribers branch on added.
     */
    public MailListChangeEvent(MailAccountBean account, boolean added) {
        this.account = account;
        this.added = added;
    }
}
