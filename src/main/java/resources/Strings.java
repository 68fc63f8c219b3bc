package resources;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class Strings {
    public static int allAreas = 2131953631;
    public static int companySettingTitle = 2131953780;
    public static int coupon_label_card_selected = 2131953806;
    public static int coupon_label_default = 2131953807;
    public static int error_too_many_cards = 2131953994;
    public static int noPrefecture = 2131954171;
    public static int payment_type_title_card = 2131954275;
    public static int payment_type_title_cash = 2131954276;
}
