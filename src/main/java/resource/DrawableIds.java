package resource;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class DrawableIds {
    public static int applePay = 2131232513;
    public static int applePayIcon = 2131232514;
    public static int billing = 2131232520;
    public static int billingIcon = 2131232521;
    public static int cabPayIcon = 2131232524;
    public static int carTypeAll = 2131232525;
    public static int carTypeJpnTaxi = 2131232526;
    public static int defaultIcon = 2131232539;
    public static int flatRateFare = 2131232552;
    public static int meterFare = 2131232642;
    public static int ringoPassIcon = 2131232683;
    public static int unpaidIcon = 2131232692;
}
