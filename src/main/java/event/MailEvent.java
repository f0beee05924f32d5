package event;

/**
 * Posted on the event bus to bring the main screen to the mail centre tab.
 */
public final class MailEvent {
}
