package event;

/**
 * Posted on the event bus after the user logs out, so the account list reloads.
 */
public final class LogoutEvent {
}
