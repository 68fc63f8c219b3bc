package events;

/**
 * A handler of events, as {@code push.notification.NotificationEventHandler} implements it; no member of it is called.
 */
public interface EventHandler {
}
