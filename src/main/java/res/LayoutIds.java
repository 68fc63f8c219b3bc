package res;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class LayoutIds {
    public static int activityQrPaymentMethodList = 2131560445;
    public static int app_info_activity = 2131560225;
    public static int app_info_list_fragment = 2131560226;
    public static int buttonPanel = 2131560514;
    public static int headerMenu = 2131560312;
    public static int helpScreen = 2131560316;
    public static int introFragment = 2131560474;
    public static int itemExternalServiceLink = 2131560335;
    public static int itemState = 2131560348;
    public static int rideHistoriesFragment = 2131560489;
    public static int settingsSwitch = 2131560244;
    public static int simpleDialog = 2131560473;
}
