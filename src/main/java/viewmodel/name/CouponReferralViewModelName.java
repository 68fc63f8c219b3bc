/*
 * Supplies the fully qualified class name of the coupon referral view model as a constant string.
 */
package viewmodel.name;

public abstract class CouponReferralViewModelName {
    public static String viewModelName() {
        return "jp.soldario.userapp.viewmodel.coupon.CouponReferralViewModel";
    }
}
