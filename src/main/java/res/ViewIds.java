package res;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class ViewIds {
    public static int appBarDivider = 2131363627;
    public static int appBarLayout = 2131363628;
    public static int carTypeContent = 2131363676;
    public static int cardSettingsSelectView = 2131363684;
    public static int cardSettingsSwitch = 2131363685;
    public static int cardSettingsTitle = 2131363686;
    public static int container = 2131363695;
    public static int errorActionButton = 2131363772;
    public static int errorContent = 2131363773;
    public static int errorIcon = 2131363774;
    public static int errorSubtitle = 2131363775;
    public static int errorTitle = 2131363777;
    public static int fragmentContainer = 2131363844;
    public static int imageTitleIcon = 2131363886;
    public static int imageTitleText = 2131363887;
    public static int itemIcon = 2131363901;
    public static int itemSubtitle = 2131363905;
    public static int itemTitle = 2131363907;
    public static int itemValue = 2131363908;
    public static int listDivider = 2131363925;
    public static int listRecycler = 2131363927;
    public static int listScreenButton = 2131363928;
    public static int listScreenPrimaryText = 2131363929;
    public static int listScreenRecyclerView = 2131363930;
    public static int listScreenSecondaryText = 2131363931;
    public static int settingHeaderIcon = 2131364159;
    public static int settingHeaderLayout = 2131364160;
    public static int settingHeaderText = 2131364161;
    public static int webView = 2131364281;
    public static int webViewLayout = 2131364282;
}
