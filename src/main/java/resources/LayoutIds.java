package resources;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class LayoutIds {
    public static int point_histories_fragment = 2131560413;
    public static int predeterminedAgreementActivity = 2131560425;
    public static int premiumLayout = 2131560432;
    public static int receipt_period_dialog = 2131560382;
}
