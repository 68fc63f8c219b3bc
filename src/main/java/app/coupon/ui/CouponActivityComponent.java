/*
 * Injection entry point that InjectableCouponActivity calls on its generated component to fill a
 * CouponActivity.
 */
package app.coupon.ui;

import jp.soldario.userapp.view.coupon.CouponActivity;

public interface CouponActivityComponent {
    void injectCouponActivity(CouponActivity couponActivity);
}
