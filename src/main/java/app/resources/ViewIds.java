package app.resources;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class ViewIds {
    public static int container = 2131363693;
    public static int dialogButtonDivider = 2131363735;
    public static int dialogContentDivider = 2131363736;
    public static int dialogMessageText = 2131363740;
    public static int dialogPrimaryButton = 2131363741;
    public static int dialogSecondaryButton = 2131363743;
    public static int dialogSubtitleText = 2131363746;
    public static int dialogTitleText = 2131363748;
    public static int favoritePlaceCenterFrame = 2131363790;
    public static int favoritePlaceEndFrame = 2131363791;
    public static int favoritePlaceImage = 2131363792;
    public static int favoritePlaceStartFrame = 2131363793;
    public static int icon = 2131363874;
    public static int itemIcon = 2131363896;
    public static int itemIconBackground = 2131363897;
    public static int itemLabel = 2131363899;
    public static int negativeButton = 2131363973;
    public static int paymentDetailAmountLabel = 2131364001;
    public static int paymentDetailAmountLayout = 2131364002;
    public static int paymentDetailAmountRow = 2131364003;
    public static int paymentDetailCardLabel = 2131364004;
    public static int paymentDetailCardLayout = 2131364005;
    public static int paymentDetailImage = 2131364006;
    public static int paymentDetailTypeLabel = 2131364007;
    public static int paymentDetailTypeLayout = 2131364008;
    public static int positiveButton = 2131364023;
    public static int reserveOnOrderScrollableHost = 2131364104;
    public static int reserveOnOrderSpace = 2131364105;
    public static int reserveOnOrderTabLayout = 2131364106;
    public static int reserveOnOrderViewPager = 2131364107;
    public static int spinnerItemText = 2131364178;
    public static int statusCaption = 2131364182;
    public static int statusImage = 2131364185;
    public static int statusSubtitle = 2131364187;
    public static int statusTitle = 2131364189;
}
