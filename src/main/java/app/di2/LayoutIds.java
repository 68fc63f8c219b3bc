package app.di2;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class LayoutIds {
    public static int app_info_news_fragment = 2131560227;
    public static int header_menu = 2131560312;
}
