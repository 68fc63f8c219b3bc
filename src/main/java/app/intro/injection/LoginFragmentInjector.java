/*
 * Declares the method that injects members into a LoginFragment.
 */
package app.intro.injection;

import jp.soldario.userapp.view.intro.LoginFragment;

public interface LoginFragmentInjector {
    void inject(LoginFragment loginFragment);
}
