package kf;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class ResourceImages {
    public static int noCar = 2131232649;
    public static int withCar = 2131232697;
}
