package resource;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class StringIds {
    public static int credit_card_auth_error = 2131953818;
    public static int credit_card_auth_error_g00010 = 2131953819;
    public static int credit_card_auth_error_g00044 = 2131953820;
    public static int labelAlternative = 2131954090;
    public static int labelDefault = 2131954091;
    public static int labelUnavailable = 2131954093;
}
