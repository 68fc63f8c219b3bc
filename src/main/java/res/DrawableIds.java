package res;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class DrawableIds {
    public static int carTypeAll = 2131232518;
    public static int carTypeJpnTaxi = 2131232519;
    public static int fareTypeBack = 2131232539;
    public static int fareTypeNext = 2131232540;
    public static int paymentBilling = 2131232625;
    public static int paymentCash = 2131232626;
    public static int paymentNotSelected = 2131232627;
    public static int toolbar_icon = 2131232642;
}
