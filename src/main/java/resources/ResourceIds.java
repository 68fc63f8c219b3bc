/*
 * Holds integer resource identifiers as public static fields that other code reads by field name.
 * The fields are plain mutable ints with no logic attached. The class is abstract and declares
 * nothing but these fields.
 */
package resources;

public abstract class ResourceIds {
    // Android resource id used by the app.
    public static int resourceId = 2131099776;

    // Fields the code reads by name; each value is pinned to its resource in res/values/public.xml.
    public static int BAD_REQUEST = 2131953409;
    /**
     * Because these fields are not final, they are not compile-time constants. Each read fetches
     * the current value at run time, and any code can reassign a field, which changes it for every
     * later reader.
     */
    public static int CONNECTION_ERR = 2131953423;
    public static int DATE_FORMAT_YMD_STRING = 2131953435;
    public static int DATE_FORMAT_YMD_VALUE = 2131953436;
    public static int EGIFT_ISSUE_ERR = 2131953438;
    public static int EXPIRED = 2131953442;
    public static int NONE = 2131953480;
    public static int NO_PRIZE_DATA_ERR = 2131953483;
    public static int NO_PRIZE_HAVE_ERR = 2131953484;
    public static int NO_TICKET_ERR = 2131953485;
    public static int PRIZE_EXCHANGED = 2131953506;
    public static int SYSTEM_ERR = 2131953521;
    public static int SYSTEM_MAINTENANCE = 2131953522;
    public static int TEXT_ACCOUNT_FEMALE = 2131953523;
    public static int TEXT_ACCOUNT_MALE = 2131953524;
    public static int TEXT_COMMON_AVAILABLE_UNTIL = 2131953543;
    public static int TEXT_COMMON_GET_ON = 2131953551;
    public static int TEXT_COMMON_PLEASE_EXCHANGE_BY = 2131953555;
    public static int TEXT_COMMON_UNSELECTED = 2131953562;
    /**
     * The lower-case names from here on are read the same way as the upper-case ones above.
     */
    public static int error_dialog_positive_button = 2131953961;
    public static int predetermined_setting_dialog_message = 2131954310;
    public static int predetermined_setting_dialog_negative_button = 2131954311;
    public static int predetermined_setting_dialog_positive_button = 2131954312;
    public static int predetermined_setting_dialog_title = 2131954313;
    public static int ride_share_detail_link = 2131954457;
    public static int unavailableMessage = 2131954587;
}
