/*
 * Groups the ids of this class's resources as plain int fields that code elsewhere reads by field
 * name; the class is abstract, so it is not created directly.
 */
package kf;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class ResourceIds {
    /**
     * No field is final, so Java reads each value at run time rather than as an inlined constant.
     * A field therefore cannot serve as a switch case label, and an assignment anywhere changes
     * what every later reader sees.
     */
    public static int ACTIVE = 2131953408;
    public static int CAB_CARD_ERROR = 2131363584;
    public static int COUPON_ERROR_A = 2131363585;
    public static int COUPON_ERROR_B = 2131953424;
    public static int COUPON_ERROR_C = 2131953425;
    public static int GENERAL_ERROR_WITH_ARGS = 2131363587;
    public static int INACTIVE = 2131953447;
    public static int ORDER_CONFIRM_SEARCH_TAXI = 2131953487;
    public static int PAYMENT_APPLE_PAY = 2131953495;
    public static int PAYMENT_CAB_CARD = 2131953496;
    public static int PAYMENT_CARD_ABBR = 2131953497;
    public static int PAYMENT_CASH = 2131953498;
    public static int PAYMENT_CASH_ABBR = 2131953499;
    public static int PAYMENT_CREDIT_CARD = 2131953500;
    public static int PAYMENT_METHOD_CHANGED = 2131953501;
    public static int PAYMENT_QR = 2131953502;
    /**
     * Lower-case names start here, because the fields are kept in character-code order and that
     * puts every upper-case name first.
     */
    public static int cancelDialogMessage = 2131953710;
    public static int carArrived = 2131953735;
    public static int creditCardAuthErrorDefault = 2131953810;
    public static int creditCardAuthErrorLimitExceeded = 2131953811;
    public static int creditCardAuthErrorUnavailable = 2131953812;
    public static int emptyHeaderSubtitle = 2131953897;
    public static int networkError = 2131954164;
    public static int networkErrorMessage = 2131954165;
    public static int newMessage = 2131954168;
    public static int orderNotice = 2131954196;
    public static int orderNoticeSupplement = 2131954197;
    /**
     * These snake_case names follow orderNoticeSupplement because an underscore sorts after any
     * upper-case letter.
     */
    public static int order_info_car_arrived = 2131954206;
    public static int order_info_car_waiting = 2131954207;
    public static int order_info_destination_unset = 2131954210;
    public static int order_info_new_message = 2131954211;
    public static int order_info_no_new_message = 2131954212;
    public static int reservationCancelMessage = 2131954407;
    public static int reservationUserCancelMessage = 2131954408;
    /**
     * reservationCancelMessage and reservationUserCancelMessage sort before reserved, since the
     * first letters that differ are a and e.
     */
    public static int reserved = 2131954432;
    public static int serverErrorMessage = 2131954483;
    public static int serviceNgBeforeOrderMessage = 2131954487;
    public static int serviceNgSetupMessage = 2131954488;
    public static int unexpectedErrorMessage = 2131954590;
    public static int unknownError = 2131954593;
    public static int usageHistoriesSubtitle = 2131954600;
    public static int waitingForCar = 2131954627;
}
