/*
 * Injector interface that HiltBaseActivity uses to inject a ReservePaymentMethodListActivity.
 */
package app.ui.payment;

import jp.soldario.userapp.view.payment.ReservePaymentMethodListActivity;

public interface ReservePaymentMethodListInjector {

    void inject(ReservePaymentMethodListActivity reservePaymentMethodListActivity);
}
