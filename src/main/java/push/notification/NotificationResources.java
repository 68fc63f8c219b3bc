/*
 * Holds a single static, non-final int resource id, so it can be reassigned at runtime.
 */
package push.notification;

public abstract class NotificationResources {
   public static int notificationIconResId = 2131231368;
}
