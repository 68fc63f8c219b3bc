package kf;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class IconIds {
    public static int subIcon = 2131232685;
    public static int topIcon = 2131232688;
}
