package resource;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class ResourceIds {
    public static int cancelledNotice = 2131953733;
    public static int countdownFormat = 2131953786;
    public static int departureMarker = 2131232540;
    public static int destinationMarker = 2131232541;
    public static int outOfAreaDepartureMarker = 2131232654;
    public static int reservationDepartureMarker = 2131232680;
    public static int unavailableHint = 2131954586;
    public static int unavailableMessage = 2131954587;
}
