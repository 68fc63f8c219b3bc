/*
 * Declares the member-injection entry point for FriendReferralCouponListFragment, called by its
 * Hilt base class.
 */
package referral;

import jp.soldario.userapp.view.friend_referral.FriendReferralCouponListFragment;

public interface CouponListInjector {
    void injectCouponListFragment(FriendReferralCouponListFragment friendReferralCouponListFragment);
}
