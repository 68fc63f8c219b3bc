package resources;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class ErrorStrings {
    public static int networkError = 2131954164;
    public static int serverError = 2131954482;
    public static int unexpectedError = 2131954589;
}
