/*
 * Declares the member-injection entry point that HiltRegisterReferralCouponFragment calls for
 * RegisterFriendReferralCouponFragment.
 */
package referral;

import jp.soldario.userapp.view.friend_referral.RegisterFriendReferralCouponFragment;

public interface RegisterCouponInjector {
    void injectRegisterCouponFragment(RegisterFriendReferralCouponFragment registerFriendReferralCouponFragment);
}
