/*
 * Injector interface that fills the injected members of a NormalPaymentMethodListActivity.
 */
package app.ui.payment;

import jp.soldario.userapp.view.payment.NormalPaymentMethodListActivity;

public interface NormalPaymentMethodListInjector {

    void inject(NormalPaymentMethodListActivity normalPaymentMethodListActivity);
}
