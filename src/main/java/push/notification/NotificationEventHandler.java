/*
 * Abstract EventHandler with no members of its own; subclasses supply the implementation.
 */
package push.notification;

import events.EventHandler;

public abstract class NotificationEventHandler implements EventHandler {
}
