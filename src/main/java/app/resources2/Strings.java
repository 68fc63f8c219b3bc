package app.resources2;

/**
 * Name suffix equals the value in hex, e.g. 0x7f1304b5 is 2131952821. Fields are not final.
 */
public abstract class Strings {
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
    public static int cabMobileReserveAreaErrorMessage = 2131953620;
    public static int cabMobileReserveAreaErrorTitle = 2131953621;
    public static int cancel = 2131953629;
    public static int cancelFeeCashMessage = 2131953632;
    public static int cancelFeeCashlessMessage = 2131953633;
    public static int cancelFeeCollectingMessage = 2131953634;
    public static int cancelFeeG00043Message = 2131953636;
    public static int cancelFeeG00044Message = 2131953637;
    public static int cancelFeeTitle = 2131953641;
    public static int cancelFeeUnpaidTitle = 2131953642;
    public static int cautionCompanyCannotBillingOrderMessage = 2131953669;
    public static int cautionCompanyCannotOrderMessage = 2131953670;
    public static int cautionCompanyCannotPredeterminedMessage = 2131953671;
    public static int changePaymentMethod = 2131953673;
    public static int close = 2131953675;
    public static int couponTooltipDiscount = 2131953703;
    public static int couponTooltipNormal = 2131953704;
    public static int creditCardAuthMessage = 2131953718;
    public static int creditCardAuthTitle = 2131953719;
    public static int creditCardExpiredMessage = 2131953720;
    public static int creditCardExpiredTitle = 2131953721;
    public static int notExistsInAreaForBillingMessage = 2131954050;
    public static int notExistsInAreaForCreditCardMessage = 2131954051;
    public static int ok = 2131954063;
    public static int orderDispatchErrorTitle = 2131954067;
    public static int order_info_change_hint = 2131954081;
    public static int order_info_destination_hint = 2131954082;
    public static int outOfLegalServiceAreaMessage = 2131954102;
    public static int payCancelFee = 2131954109;
    public static int paymentErrorMessage = 2131954115;
    public static int paymentSetting = 2131954122;
    public static int premium_history = 2131954190;
    public static int reset = 2131954292;
    public static int retry = 2131954293;
    public static int retryRoute = 2131954294;
    public static int ride_history = 2131954298;
    public static int supportedCompanies = 2131954375;
    public static int systemErrorMessage = 2131954380;
}
