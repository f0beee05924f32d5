package event;

/**
 * Posted on the event bus when connecting to the selected account fails, so the account list
 * rolls back to the previous selection.
 */
public final class ConnectMailFailEvent {
}
