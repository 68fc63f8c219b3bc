/*
 * Returns a fixed, fully qualified class name string for the coupon-list view model.
 */
package app.viewmodel.friendreferral;

public abstract class FriendReferralCouponListViewModelName {
    public static String getClassName() {
        return "jp.soldario.userapp.viewmodel.friend_referral.FriendReferralCouponListViewModel";
    }
}
