package resources;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class Drawables {
    public static int bannerPlaceholder = 2131232518;
    public static int toolbarIcon = 2131232686;
}
