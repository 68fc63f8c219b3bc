/*
 * Injection entry point that InjectableCouponReferralFragment calls on its generated component to
 * fill the fragment.
 */
package app.coupon.ui;

import jp.soldario.userapp.view.coupon.CouponReferralFragment;

public interface CouponReferralFragmentComponent {
    void injectCouponReferralFragment(CouponReferralFragment couponReferralFragment);
}
