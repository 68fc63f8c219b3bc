package app.di2;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class DimenIds {
    public static int dividerHeight = 2131166980;
    public static int dividerInset = 2131166981;
    public static int horizontalMargin = 2131166983;
    public static int separator_height = 2131166988;
    public static int separator_margin = 2131166989;
    public static int separator_padding = 2131166990;
}
