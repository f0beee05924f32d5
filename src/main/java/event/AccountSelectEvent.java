package event;

import com.garnerex.mailmaster.core.MailAccountBean;

/**
 * Posted on the event bus when an account is selected in the account list; account is null when
 * no real account is left.
 */
public final class AccountSelectEvent {
    /**
     * May be null, so subscribers check it before using it.
     */
    public final MailAccountBean account;

    public AccountSelectEvent(MailAccountBean account) {
        this.account = account;
    }
}
