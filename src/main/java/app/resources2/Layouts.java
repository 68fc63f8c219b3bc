/*
 * Holds layout resource identifiers as mutable static ints, in a block of hexadecimal-named fields
 * and a block of descriptive names. Nothing here runs; callers read the fields directly.
 */
package app.resources2;

public abstract class Layouts {
    /**
     * 0x7f0d0000 is 2131558400, the lowest value in this block. Each name suffix is the
     * hexadecimal form of its value; for example, 0x7f0d018d gives 2131558797.
     */
    public static int layout_7f0d0000 = 2131558400;
    public static int layout_7f0d0002 = 2131558402;
    public static int layout_7f0d0003 = 2131558403;
    public static int layout_7f0d0005 = 2131558405;
    public static int layout_7f0d000b = 2131558411;
    public static int layout_7f0d000c = 2131558412;
    public static int layout_7f0d000d = 2131558413;
    public static int layout_7f0d000e = 2131558414;
    public static int layout_7f0d000f = 2131558415;
    public static int layout_7f0d0010 = 2131558416;
    public static int layout_7f0d0011 = 2131558417;
    public static int layout_7f0d0012 = 2131558418;
    public static int layout_7f0d0013 = 2131558419;
    public static int layout_7f0d0015 = 2131558421;
    public static int layout_7f0d0016 = 2131558422;
    public static int layout_7f0d0017 = 2131558423;
    public static int layout_7f0d0018 = 2131558424;
    public static int layout_7f0d0019 = 2131558425;
    public static int layout_7f0d018d = 2131558797;

    // Fields the code reads by name; each value is pinned to its resource in res/values/public.xml.
    public static int dispatch_panel = 2131560269;
    public static int header_menu = 2131560312;
    public static int item_add_payment_method = 2131560328;
    public static int normal_car_type_setting = 2131560384;
    public static int recycler_credit_card_header = 2131560459;
    /**
     * simple_list (2131560336) is lower than the two fields declared just before it, so the
     * descriptive fields are not in numeric order.
     */
    public static int simple_list = 2131560336;
    public static int usage_histories_fragment = 2131560516;
}
