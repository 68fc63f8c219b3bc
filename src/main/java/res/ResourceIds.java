package res;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class ResourceIds {
    public static int SERVICE_AREA_FARE = 2131953519;
    public static int fareInfoForServiceArea = 2131954010;
    public static int fareInfoOnRefresh = 2131954011;
}
