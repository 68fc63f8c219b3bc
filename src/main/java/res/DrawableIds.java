package res;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class DrawableIds {
    public static int carTypeAll = 2131232525;
    public static int carTypeJpnTaxi = 2131232526;
    public static int fareTypeBack = 2131232549;
    public static int fareTypeNext = 2131232550;
    public static int paymentBilling = 2131232664;
    public static int paymentCash = 2131232665;
    public static int paymentNotSelected = 2131232668;
    public static int toolbar_icon = 2131232686;
}
