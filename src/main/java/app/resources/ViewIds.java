package app.resources;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class ViewIds {
    public static int container = 2131363681;
    public static int dialogButtonDivider = 2131363722;
    public static int dialogContentDivider = 2131363723;
    public static int dialogMessageText = 2131363727;
    public static int dialogPrimaryButton = 2131363728;
    public static int dialogSecondaryButton = 2131363730;
    public static int dialogSubtitleText = 2131363733;
    public static int dialogTitleText = 2131363735;
    public static int favoritePlaceCenterFrame = 2131363764;
    public static int favoritePlaceEndFrame = 2131363765;
    public static int favoritePlaceImage = 2131363766;
    public static int favoritePlaceStartFrame = 2131363767;
    public static int icon = 2131363838;
    public static int itemIcon = 2131363860;
    public static int itemIconBackground = 2131363861;
    public static int itemLabel = 2131363863;
    public static int negativeButton = 2131363933;
    public static int paymentDetailAmountLabel = 2131363957;
    public static int paymentDetailAmountLayout = 2131363958;
    public static int paymentDetailAmountRow = 2131363959;
    public static int paymentDetailCardLabel = 2131363960;
    public static int paymentDetailCardLayout = 2131363961;
    public static int paymentDetailImage = 2131363962;
    public static int paymentDetailTypeLabel = 2131363963;
    public static int paymentDetailTypeLayout = 2131363964;
    public static int positiveButton = 2131363974;
    public static int reserveOnOrderScrollableHost = 2131364050;
    public static int reserveOnOrderSpace = 2131364051;
    public static int reserveOnOrderTabLayout = 2131364052;
    public static int reserveOnOrderViewPager = 2131364053;
    public static int spinnerItemText = 2131364124;
    public static int statusCaption = 2131364128;
    public static int statusImage = 2131364131;
    public static int statusSubtitle = 2131364133;
    public static int statusTitle = 2131364135;
}
