package res;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class Dimens {
    public static int mapBottomPadding = 2131166984;
    public static int mapBottomPaddingOffset = 2131166985;
    public static int mapRoutePadding = 2131166986;
    public static int mapRouteSideMargin = 2131166987;
}
