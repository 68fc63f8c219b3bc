/*
 * Injector interface that fills the injected members of a
 * CreditCard3dSecureAuthenticationDialogFragment.
 */
package app.ui.payment;

import jp.soldario.userapp.view.payment.CreditCard3dSecureAuthenticationDialogFragment;

public interface CreditCard3dSecureDialogInjector {

    void inject(CreditCard3dSecureAuthenticationDialogFragment creditCard3dSecureAuthenticationDialogFragment);
}
