/*
 * Returns a fixed, fully qualified class name string for the coupon-registration view model.
 */
package app.viewmodel.friendreferral;

public abstract class RegisterFriendReferralCouponViewModelName {
    public static String getClassName() {
        return "jp.soldario.userapp.viewmodel.friend_referral.RegisterFriendReferralCouponViewModel";
    }
}
