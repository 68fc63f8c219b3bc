package app.di2;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class FavoritePlaceDbRepository {
    public static int modalIn = 2130839305;
    public static int modalOut = 2130839306;
    public static int pushEnter = 2130839310;
    public static int pushExit = 2130839311;
    public static int pushPopEnter = 2130839312;
    public static int pushPopExit = 2130839313;
}
