/*
 * Declares the method that injects members into a RegisterCreditCardFragment.
 */
package app.intro.injection;

import jp.soldario.userapp.view.intro.RegisterCreditCardFragment;

public interface RegisterCreditCardFragmentInjector {
    void inject(RegisterCreditCardFragment registerCreditCardFragment);
}
