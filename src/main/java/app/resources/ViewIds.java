/*
 * Holds int view ids for dialogs, rows and pages. They are declared in name order, which here is
 * also ascending value order. Because the fields are not final, they are not constant expressions:
 * Java code cannot use them as switch case labels, and each read returns whatever value the field
 * holds at that moment.
 */
package app.resources;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class ViewIds {
    public static int container = 2131363695;
    public static int dialogButtonDivider = 2131363737;
    /**
     * The eight dialog ids name dividers, texts and buttons.
     */
    public static int dialogContentDivider = 2131363738;
    public static int dialogMessageText = 2131363742;
    public static int dialogPrimaryButton = 2131363743;
    public static int dialogSecondaryButton = 2131363745;
    public static int dialogSubtitleText = 2131363748;
    public static int dialogTitleText = 2131363750;
    public static int favoritePlaceCenterFrame = 2131363794;
    public static int favoritePlaceEndFrame = 2131363795;
    public static int favoritePlaceImage = 2131363796;
    public static int favoritePlaceStartFrame = 2131363797;
    public static int icon = 2131363879;
    public static int itemIcon = 2131363901;
    public static int itemIconBackground = 2131363902;
    public static int itemLabel = 2131363904;
    public static int negativeButton = 2131363979;
    /**
     * The eight paymentDetail ids cover Amount, Card and Type, each with a Label and a Layout,
     * plus AmountRow and Image.
     */
    public static int paymentDetailAmountLabel = 2131364013;
    public static int paymentDetailAmountLayout = 2131364014;
    public static int paymentDetailAmountRow = 2131364015;
    public static int paymentDetailCardLabel = 2131364016;
    public static int paymentDetailCardLayout = 2131364017;
    public static int paymentDetailImage = 2131364018;
    public static int paymentDetailTypeLabel = 2131364019;
    public static int paymentDetailTypeLayout = 2131364020;
    public static int positiveButton = 2131364035;
    /**
     * The four reserveOnOrder ids have consecutive values: ScrollableHost, Space, TabLayout and
     * ViewPager.
     */
    public static int reserveOnOrderScrollableHost = 2131364116;
    public static int reserveOnOrderSpace = 2131364117;
    public static int reserveOnOrderTabLayout = 2131364118;
    public static int reserveOnOrderViewPager = 2131364119;
    public static int spinnerItemText = 2131364191;
    /**
     * The four status ids name a caption, an image, a subtitle and a title.
     */
    public static int statusCaption = 2131364195;
    public static int statusImage = 2131364198;
    public static int statusSubtitle = 2131364200;
    public static int statusTitle = 2131364202;
}
