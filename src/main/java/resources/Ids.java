package resources;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class Ids {
    public static int fragmentContainer = 2131363839;
    public static int menuTab = 2131363946;
    public static int normalTab = 2131363976;
    public static int pointTab = 2131364021;
    public static int reservationTab = 2131364102;
    public static int walletTab = 2131364267;
}
