package event;

/**
 * Posted on the event bus when a login on the app's backend succeeded; a kind of LogoutEvent, so
 * the account list's reload on LogoutEvent follows the new user.
 */
public final class MainEvent extends LogoutEvent {
}
