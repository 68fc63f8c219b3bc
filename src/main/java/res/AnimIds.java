package res;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class AnimIds {
    public static int close_exit = 2130839296;
    public static int enterAnimation = 2130839297;
    public static int exitAnimation = 2130839301;
    public static int open_enter = 2130839307;
    public static int stay = 2130839316;
}
