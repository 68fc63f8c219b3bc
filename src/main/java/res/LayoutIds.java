package res;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class LayoutIds {
    public static int activityQrPaymentMethodList = 2131560202;
    public static int app_info_activity = 2131560221;
    public static int app_info_list_fragment = 2131560222;
    public static int buttonPanel = 2131560494;
    public static int headerMenu = 2131560306;
    public static int helpScreen = 2131560310;
    public static int introFragment = 2131560459;
    public static int itemExternalServiceLink = 2131560328;
    public static int itemState = 2131560339;
    public static int rideHistoriesFragment = 2131560473;
    public static int settingsSwitch = 2131560240;
    public static int simpleDialog = 2131560458;
}
