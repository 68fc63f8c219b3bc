package kf;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class ColorIds {
    public static int headerText = 2131101473;
    public static int subHeaderText = 2131101513;
}
