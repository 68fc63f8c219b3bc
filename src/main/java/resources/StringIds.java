package resources;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class StringIds {
    public static int button_ok = 2131953698;
    public static int message_api_exception = 2131954125;
    public static int message_connection_failed = 2131954126;
}
