package event;

/**
 * Posted on the event bus when the mails of the open folder changed (a mail deleted, restored or
 * sent, a folder refreshed), so that the mail list reloads; also posted as RefreshEvent.
 */
public final class BusEvent {
}
