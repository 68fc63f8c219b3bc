/*
 * Injector interface that fills the injected members of an AddCreditCardFragment.
 */
package app.ui.payment;

import jp.soldario.userapp.view.payment.AddCreditCardFragment;

public interface AddCreditCardFragmentInjector {

    void inject(AddCreditCardFragment addCreditCardFragment);
}
