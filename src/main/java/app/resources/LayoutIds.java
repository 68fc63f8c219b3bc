package app.resources;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class LayoutIds {
    public static int cancelReserveConfirmDialog = 2131560234;
    public static int itemCard = 2131560502;
    // The exchange-history row (CardItemListAdapter): item_point_exchange_history, the layout the data-binding mapper
    // binds as ProductSummaryBinding, an ItemInfoBinding.
    public static int itemInfo = 2131560343;
    public static int otpVerification = 2131560503;
    public static int spinnerItem = 2131560504;
}
