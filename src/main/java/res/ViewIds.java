package res;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class ViewIds {
    public static int appBarDivider = 2131363618;
    public static int appBarLayout = 2131363619;
    public static int carTypeContent = 2131363664;
    public static int cardSettingsSelectView = 2131363672;
    public static int cardSettingsSwitch = 2131363673;
    public static int cardSettingsTitle = 2131363674;
    public static int container = 2131363681;
    public static int errorActionButton = 2131363752;
    public static int errorContent = 2131363753;
    public static int errorIcon = 2131363754;
    public static int errorSubtitle = 2131363755;
    public static int errorTitle = 2131363756;
    public static int fragmentContainer = 2131363805;
    public static int imageTitleIcon = 2131363845;
    public static int imageTitleText = 2131363846;
    public static int itemIcon = 2131363860;
    public static int itemSubtitle = 2131363864;
    public static int itemTitle = 2131363866;
    public static int itemValue = 2131363867;
    public static int listDivider = 2131363881;
    public static int listRecycler = 2131363883;
    public static int listScreenButton = 2131363884;
    public static int listScreenPrimaryText = 2131363885;
    public static int listScreenRecyclerView = 2131363886;
    public static int listScreenSecondaryText = 2131363887;
    public static int settingHeaderIcon = 2131364092;
    public static int settingHeaderLayout = 2131364093;
    public static int settingHeaderText = 2131364094;
    public static int webView = 2131364203;
    public static int webViewLayout = 2131364204;
}
