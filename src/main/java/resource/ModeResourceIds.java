package resource;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class ModeResourceIds {
    public static int couponMode = 2131953791;
    public static int normalMode = 2131954176;
}
