package app.di2;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class PinResources {
    public static int DEFAULT = 2131953437;
    public static int LOADING = 2131887872;
    public static int PIN_DOWN = 2131887873;
    public static int PIN_UP = 2131887874;
    public static int RESERVATION_PIN_DOWN = 2131887875;
    public static int RESERVATION_PIN_UP = 2131887876;
}
