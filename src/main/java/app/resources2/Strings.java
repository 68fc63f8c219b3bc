/*
 * Keeps string resource identifiers as static int fields of an abstract class that is never
 * instantiated. A short block is named by the hexadecimal form of each value, and a longer block
 * uses descriptive names.
 */
package app.resources2;

public abstract class Strings {
    /**
     * As in the other tables, the suffix is the value in hexadecimal: 0x7f1304b5 is 2131952821.
     * The fourteen fields in this block run from 2131952821 to 2131952841, with gaps in the
     * sequence.
     */
    public static int string_7f1304b5 = 2131952821;
    public static int string_7f1304ba = 2131952826;
    public static int string_7f1304bb = 2131952827;
    public static int string_7f1304bc = 2131952828;
    public static int string_7f1304bd = 2131952829;
    public static int string_7f1304be = 2131952830;
    public static int string_7f1304bf = 2131952831;
    public static int string_7f1304c0 = 2131952832;
    public static int string_7f1304c1 = 2131952833;
    public static int string_7f1304c2 = 2131952834;
    public static int string_7f1304c3 = 2131952835;
    public static int string_7f1304c4 = 2131952836;
    public static int string_7f1304c5 = 2131952837;
    public static int string_7f1304c9 = 2131952841;

    // Fields the code reads by name; each value is pinned to its resource in res/values/public.xml.
    public static int cabMobileReserveAreaErrorMessage = 2131953699;
    /**
     * The descriptive fields are declared in ascending value order, from 2131953699 to 2131954526.
     * Pairs with related names sit on consecutive values. For example,
     * cabMobileReserveAreaErrorMessage and this field are 2131953699 and 2131953700, and
     * creditCardAuthMessage and creditCardAuthTitle are 2131953813 and 2131953814.
     */
    public static int cabMobileReserveAreaErrorTitle = 2131953700;
    public static int cancel = 2131953709;
    public static int cancelFeeCashMessage = 2131953712;
    public static int cancelFeeCashlessMessage = 2131953713;
    public static int cancelFeeCollectingMessage = 2131953714;
    public static int cancelFeeG00043Message = 2131953716;
    public static int cancelFeeG00044Message = 2131953717;
    public static int cancelFeeTitle = 2131953721;
    public static int cancelFeeUnpaidTitle = 2131953722;
    public static int cautionCompanyCannotBillingOrderMessage = 2131953752;
    public static int cautionCompanyCannotOrderMessage = 2131953753;
    public static int cautionCompanyCannotPredeterminedMessage = 2131953754;
    public static int changePaymentMethod = 2131953756;
    public static int close = 2131953758;
    public static int couponTooltipDiscount = 2131953795;
    public static int couponTooltipNormal = 2131953796;
    public static int creditCardAuthMessage = 2131953813;
    public static int creditCardAuthTitle = 2131953814;
    public static int creditCardExpiredMessage = 2131953815;
    public static int creditCardExpiredTitle = 2131953816;
    public static int notExistsInAreaForBillingMessage = 2131954177;
    public static int notExistsInAreaForCreditCardMessage = 2131954178;
    public static int ok = 2131954190;
    public static int orderDispatchErrorTitle = 2131954194;
    public static int order_info_change_hint = 2131954208;
    public static int order_info_destination_hint = 2131954209;
    public static int outOfLegalServiceAreaMessage = 2131954229;
    public static int payCancelFee = 2131954236;
    public static int paymentErrorMessage = 2131954242;
    public static int paymentSetting = 2131954250;
    public static int premium_history = 2131954326;
    public static int reset = 2131954433;
    public static int retry = 2131954434;
    public static int retryRoute = 2131954435;
    public static int ride_history = 2131954440;
    public static int supportedCompanies = 2131954521;
    /**
     * These fields are static but not final, so they are not compile-time constants. Code cannot
     * switch on them, and a reassignment anywhere affects every later reader of the same field.
     */
    public static int systemErrorMessage = 2131954526;
}
