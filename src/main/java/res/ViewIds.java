package res;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class ViewIds {
    public static int appBarDivider = 2131363627;
    public static int appBarLayout = 2131363628;
    public static int carTypeContent = 2131363675;
    public static int cardSettingsSelectView = 2131363683;
    public static int cardSettingsSwitch = 2131363684;
    public static int cardSettingsTitle = 2131363685;
    public static int container = 2131363693;
    public static int errorActionButton = 2131363770;
    public static int errorContent = 2131363771;
    public static int errorIcon = 2131363772;
    public static int errorSubtitle = 2131363773;
    public static int errorTitle = 2131363774;
    public static int fragmentContainer = 2131363839;
    public static int imageTitleIcon = 2131363881;
    public static int imageTitleText = 2131363882;
    public static int itemIcon = 2131363896;
    public static int itemSubtitle = 2131363900;
    public static int itemTitle = 2131363902;
    public static int itemValue = 2131363903;
    public static int listDivider = 2131363920;
    public static int listRecycler = 2131363922;
    public static int listScreenButton = 2131363923;
    public static int listScreenPrimaryText = 2131363924;
    public static int listScreenRecyclerView = 2131363925;
    public static int listScreenSecondaryText = 2131363926;
    public static int settingHeaderIcon = 2131364146;
    public static int settingHeaderLayout = 2131364147;
    public static int settingHeaderText = 2131364148;
    public static int webView = 2131364268;
    public static int webViewLayout = 2131364269;
}
