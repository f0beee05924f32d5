package event;

/**
 * Posted on the event bus when the user changed (logged out, account deleted, or, as MainEvent,
 * logged in), so the account list reloads.
 */
public class LogoutEvent {
}
