package kf;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class DrawableIds {
    public static int ic_destination_unset = 2131232576;
    public static int iconRideMode = 2131232621;
    public static int iconRideModeAlternate = 2131232622;
    public static int iconRideModeInactive = 2131232623;
}
