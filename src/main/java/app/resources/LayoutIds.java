package app.resources;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class LayoutIds {
    public static int cancelReserveConfirmDialog = 2131560233;
    public static int itemCard = 2131560494;
    public static int itemInfo = 2131560336;
    public static int otpVerification = 2131560495;
    public static int spinnerItem = 2131560496;
}
