package res;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class Anims {
    public static int tab_close_enter = 2130839317;
    public static int tab_close_exit = 2130839318;
    public static int tab_open_enter = 2130839319;
    public static int tab_open_exit = 2130839320;
}
