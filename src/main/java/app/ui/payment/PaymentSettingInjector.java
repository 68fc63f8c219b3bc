/*
 * Injector interface that fills the injected members of a PaymentSettingActivity.
 */
package app.ui.payment;

import jp.soldario.userapp.view.payment.PaymentSettingActivity;

public interface PaymentSettingInjector {

    void inject(PaymentSettingActivity paymentSettingActivity);
}
