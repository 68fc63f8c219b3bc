package kf;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class LayoutResources {
    public static int ADD_CARD = 2131560214;
    public static int CAB_CARD = 2131560230;
    public static int CREDIT_CARD = 2131560254;
    public static int activity_car_type_setting = 2131560192;
    public static int activity_ride_program = 2131560206;
}
