package app.res;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class ViewIds {
    public static int brandImage = 2131363649;
    public static int cardImage = 2131363680;
    public static int clearButton = 2131363690;
    public static int divider = 2131363761;
    public static int dividerView = 2131363762;
    public static int errorText = 2131363776;
    public static int expiryText = 2131363780;
    public static int footerView = 2131363840;
    public static int fragmentContainer = 2131363844;
    public static int nameText = 2131363972;
    public static int otpContainer = 2131363996;
    public static int otpHintText = 2131363997;
    public static int otpMessageText = 2131363998;
    public static int otpSecondaryButton = 2131363999;
    public static int otpTitleText = 2131364000;
    public static int otpView = 2131364001;
    public static int rootLayout = 2131364123;
    public static int tabLayout = 2131364221;
    public static int toolbar = 2131364256;
    public static int viewPager = 2131364275;
}
