/*
 * Declares the method that injects members into a RegisterProfileFragment.
 */
package app.intro.injection;

import jp.soldario.userapp.view.intro.RegisterProfileFragment;

public interface RegisterProfileFragmentInjector {
    void inject(RegisterProfileFragment registerProfileFragment);
}
