package res;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class StringIds {
    public static int app_info_title = 2131953665;
    public static int dispatchFailBody = 2131953873;
    public static int dispatchFailTitle = 2131953874;
    public static int emptyLabel = 2131953898;
    public static int paymentFailBody = 2131954243;
    public static int paymentFailTitle = 2131954244;
}
