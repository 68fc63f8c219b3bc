package kf;

/**
 * Resource ids read by name. Each value is the id that res/values/public.xml pins to the resource
 * of the same name. The fields are static but not final, like the other id classes.
 */
public abstract class ResourceIds {
    public static int ACTIVE = 2131953408;
    public static int CAB_CARD_ERROR = 2131363584;
    public static int COUPON_ERROR_A = 2131363585;
    public static int COUPON_ERROR_B = 2131953418;
    public static int COUPON_ERROR_C = 2131953419;
    public static int GENERAL_ERROR_WITH_ARGS = 2131363587;
    public static int INACTIVE = 2131953437;
    public static int ORDER_CONFIRM_SEARCH_TAXI = 2131953459;
    public static int PAYMENT_APPLE_PAY = 2131953467;
    public static int PAYMENT_CAB_CARD = 2131953468;
    public static int PAYMENT_CARD_ABBR = 2131953469;
    public static int PAYMENT_CASH = 2131953470;
    public static int PAYMENT_CASH_ABBR = 2131953471;
    public static int PAYMENT_CREDIT_CARD = 2131953472;
    public static int PAYMENT_METHOD_CHANGED = 2131953473;
    public static int PAYMENT_QR = 2131953474;
    public static int cancelDialogMessage = 2131953630;
    public static int carArrived = 2131953654;
    public static int creditCardAuthErrorDefault = 2131953715;
    public static int creditCardAuthErrorLimitExceeded = 2131953716;
    public static int creditCardAuthErrorUnavailable = 2131953717;
    public static int emptyHeaderSubtitle = 2131953793;
    public static int networkError = 2131954039;
    public static int networkErrorMessage = 2131954040;
    public static int newMessage = 2131954043;
    public static int orderNotice = 2131954069;
    public static int orderNoticeSupplement = 2131954070;
    public static int order_info_car_arrived = 2131954079;
    public static int order_info_car_waiting = 2131954080;
    public static int order_info_destination_unset = 2131954083;
    public static int order_info_new_message = 2131954084;
    public static int order_info_no_new_message = 2131954085;
    public static int reservationCancelMessage = 2131954266;
    public static int reservationUserCancelMessage = 2131954267;
    public static int reserved = 2131954291;
    public static int serverErrorMessage = 2131954337;
    public static int serviceNgBeforeOrderMessage = 2131954341;
    public static int serviceNgSetupMessage = 2131954342;
    public static int unexpectedErrorMessage = 2131954439;
    public static int unknownError = 2131954442;
    public static int usageHistoriesSubtitle = 2131954449;
    public static int waitingForCar = 2131954473;
}
