package event;

/**
 * Posted on the event bus when a login on the app's backend succeeded.
 */
public final class MainEvent {
}
