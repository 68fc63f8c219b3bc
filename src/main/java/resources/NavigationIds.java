package resources;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class NavigationIds {
    public static int braneMexTopDestination = 2131363652;
    public static int exchangeHistoriesDestination = 2131363778;
    public static int pointExchangePrizeDestination = 2131364031;
    public static int pointHistoriesDestination = 2131364032;
}
