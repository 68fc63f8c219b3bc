package resources;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class Ids {
    public static int fragmentContainer = 2131363844;
    public static int menuTab = 2131363951;
    public static int normalTab = 2131363982;
    public static int pointTab = 2131364033;
    public static int reservationTab = 2131364114;
    public static int walletTab = 2131364280;
}
