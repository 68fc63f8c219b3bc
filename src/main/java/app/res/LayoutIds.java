package app.res;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class LayoutIds {
    public static int addPaymentMethodLayout = 2131560328;
    public static int creditCardHeaderLayout = 2131560459;
    public static int dialogButtonBarLayout = 2131560306;
    public static int itemDetail = 2131560334;
    public static int itemHeader = 2131560463;
    public static int itemLayout = 2131560464;
    public static int itemSummary = 2131560350;
    public static int listItem = 2131560497;
    public static int profileLayout = 2131560277;
    public static int sectionFooter = 2131560451;
    public static int sectionHeader = 2131560450;
    // The coupon row (CouponAdapter): item_coupon, the layout the data-binding mapper binds as SummaryTextBinding.
    public static int summary_text = 2131560333;
}
