package api2;

public interface NotificationSettingApi {
    /**
     * Turns the notification setting on or off.
     */
    public Object setNotificationEnabled(boolean enabled, lc.a_2 continuation);

    public Object fetchNotificationSettings(lc.a_2 continuation);
}
