/*
 * Injector interface that fills the injected members of an AddCABCardFragment.
 */
package app.ui.payment;

import jp.soldario.userapp.view.payment.AddCABCardFragment;

public interface AddCABCardFragmentInjector {

    void inject(AddCABCardFragment addCABCardFragment);
}
