/*
 * Maps drawable names to integer resource identifiers in two groups. The first group's names carry
 * the hexadecimal form of their values. The second group has descriptive names with values in a
 * higher range. Callers read the static fields directly, and the abstract class has no instances
 * and no behaviour.
 */
package app.resources2;

public abstract class Drawables {
    /**
     * The names match the values: 0x7f080052 is 2131230802, and each following field here is one
     * higher. The listing is not in numeric order overall, because the run that starts at
     * drawable_7f080018 holds smaller values than the fields above it.
     */
    public static int drawable_7f080052 = 2131230802;
    public static int drawable_7f080053 = 2131230803;
    public static int drawable_7f080054 = 2131230804;
    public static int drawable_7f080055 = 2131230805;
    public static int drawable_7f080056 = 2131230806;
    public static int drawable_7f080057 = 2131230807;
    public static int drawable_7f080058 = 2131230808;
    public static int drawable_7f080059 = 2131230809;
    public static int drawable_7f08005a = 2131230810;
    public static int drawable_7f08005b = 2131230811;
    public static int drawable_7f08005d = 2131230813;
    public static int drawable_7f08005e = 2131230814;
    public static int drawable_7f08005f = 2131230815;
    public static int drawable_7f080060 = 2131230816;
    public static int drawable_7f080061 = 2131230817;
    public static int drawable_7f080062 = 2131230818;
    public static int drawable_7f080063 = 2131230819;
    public static int drawable_7f080064 = 2131230820;
    public static int drawable_7f080065 = 2131230821;
    public static int drawable_7f080018 = 2131230744;
    public static int drawable_7f08001a = 2131230746;
    public static int drawable_7f08001b = 2131230747;
    public static int drawable_7f08001c = 2131230748;
    public static int drawable_7f08001f = 2131230751;
    public static int drawable_7f080020 = 2131230752;
    public static int drawable_7f080021 = 2131230753;
    public static int drawable_7f080022 = 2131230754;
    public static int drawable_7f080027 = 2131230759;
    public static int drawable_7f080028 = 2131230760;
    public static int drawable_7f080029 = 2131230761;
    public static int drawable_7f08002b = 2131230763;
    public static int drawable_7f08002c = 2131230764;
    public static int drawable_7f08002d = 2131230765;
    public static int drawable_7f080030 = 2131230768;
    public static int drawable_7f080032 = 2131230770;
    public static int drawable_7f080033 = 2131230771;
    public static int drawable_7f080035 = 2131230773;
    public static int drawable_7f080036 = 2131230774;
    public static int drawable_7f080037 = 2131230775;
    public static int drawable_7f08003d = 2131230781;
    public static int drawable_7f080048 = 2131230792;
    public static int drawable_7f080049 = 2131230793;
    public static int drawable_7f08004a = 2131230794;
    public static int drawable_7f08004b = 2131230795;
    public static int drawable_7f08004c = 2131230796;

    // Fields the code reads by name; each value is pinned to its resource in res/values/public.xml.
    public static int creditCardAuth = 2131232534;
    /**
     * The descriptive fields are in alphabetical order, and their values rise in the same order.
     * creditCardAuth and creditCardExpired sit on consecutive values, 2131232534 and 2131232535.
     * The three ic_coupon fields run from 2131232573 to 2131232575. A new field keeps both orders
     * only if its value falls between those of its neighbours.
     */
    public static int creditCardExpired = 2131232535;
    public static int ic_coupon_add = 2131232573;
    public static int ic_coupon_change = 2131232574;
    public static int ic_coupon_inactive = 2131232575;
    public static int ic_flag_placeholder = 2131232580;
    public static int icon_back_black = 2131232614;
}
