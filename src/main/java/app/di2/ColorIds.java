/*
 * Gives each colour-related name an int resource id, read at run time wherever the name is used.
 * Because the fields are not final, javac does not fold them into callers as compile-time
 * constants. Each use reads the field's current value, so an assignment anywhere changes every
 * later read. Nothing in the type marks a value as a colour resource, so the compiler accepts
 * these ints anywhere an int is expected.
 */
package app.di2;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class ColorIds {
    /**
     * The upper-case names come first only because the fields are sorted in ASCII order of name;
     * callers must use each name exactly as declared, mixed case and underscores included.
     */
    public static int AMOUNT_FARE_TEXT = 2131101440;
    public static int METER_FARE_TEXT = 2131101441;
    public static int activePrice = 2131101442;
    public static int arrowIconTint = 2131101443;
    public static int arrowIconTintDisabled = 2131101444;
    public static int available_state = 2131953681;
    public static int cardOrBillingColor = 2131101447;
    public static int card_background = 2131101448;
    public static int cashOrCabCardColor = 2131101449;
    public static int companySettingTitleColor = 2131101455;
    public static int companySettingTitleColorDisabled = 2131101456;
    public static int couponDisabled = 2131101457;
    public static int couponExpirationDate = 2131101458;
    public static int couponNearExpire = 2131101459;
    public static int couponPrice = 2131101460;
    public static int couponTitle = 2131101461;
    public static int dark = 2131101462;
    public static int defaultText = 2131101464;
    public static int defaultTextColor = 2131101465;
    public static int dialogButtonText = 2131101467;
    public static int divider = 2131101468;
    public static int errorTextColor = 2131101470;
    public static int fixedItemIcon = 2131232551;
    public static int header_button_on_dark = 2131101474;
    public static int header_button_on_light = 2131101475;
    public static int header_icon_blank = 2131101476;
    public static int header_icon_default = 2131101477;
    public static int iconColor = 2131101478;
    public static int icon_tint = 2131101479;
    public static int inactivePrice = 2131101480;
    public static int light = 2131101482;
    public static int linkText = 2131101483;
    public static int neutral = 2131101484;
    public static int normal = 2131101485;
    public static int paymentName = 2131101489;
    public static int paymentNotSelected = 2131101490;
    public static int pickupFeeText = 2131101494;
    public static int premiumText = 2131101496;
    public static int premium_card_background = 2131101497;
    public static int premium_icon_tint = 2131101499;
    public static int priceText = 2131101500;
    public static int primary = 2131101502;
    public static int rideShareText = 2131101503;
    public static int rippleFill = 2131101504;
    public static int rippleText = 2131101505;
    public static int secondary = 2131101506;
    public static int separator = 2131101507;
    public static int serviceTextDefault = 2131101508;
    public static int shortage = 2131101512;
    public static int textColor = 2131101518;
    public static int toolbarColor = 2131101523;
    public static int unavailable_state = 2131954588;
    public static int unpaidIconColor = 2131101526;
    /**
     * The fields run in ASCII order of name (for example cardOrBillingColor before
     * card_background, and iconColor before icon_tint), so a new field goes where its name sorts.
     */
    public static int unpaidTextColor = 2131101527;
}
