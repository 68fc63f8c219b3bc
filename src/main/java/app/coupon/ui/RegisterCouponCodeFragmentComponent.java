/*
 * Injection entry point that InjectableRegisterCouponCodeFragment calls on its generated component
 * to fill the fragment.
 */
package app.coupon.ui;

import jp.soldario.userapp.view.coupon.RegisterCouponCodeFragment;

public interface RegisterCouponCodeFragmentComponent {
    void injectRegisterCouponCodeFragment(RegisterCouponCodeFragment registerCouponCodeFragment);
}
