/*
 * Declares the method that injects members into a RegisterTelephoneNumberFragment instance.
 */
package app.intro.injection;

import jp.soldario.userapp.view.intro.RegisterTelephoneNumberFragment;

public interface RegisterTelephoneNumberFragmentInjector {
    void inject(RegisterTelephoneNumberFragment registerTelephoneNumberFragment);
}
