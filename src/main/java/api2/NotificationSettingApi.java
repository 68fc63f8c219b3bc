/*
 * Declares a suspending boolean toggle, setNotificationEnabled, and a suspending fetch with no
 * input.
 */
package api2;

public interface NotificationSettingApi {
    public Object setNotificationEnabled(boolean enabled, kotlin.coroutines.Continuation continuation);

    public Object fetchNotificationSettings(kotlin.coroutines.Continuation continuation);
}
