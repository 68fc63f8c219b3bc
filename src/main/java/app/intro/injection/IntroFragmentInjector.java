/*
 * Declares the method that injects members into an IntroFragment.
 */
package app.intro.injection;

import jp.soldario.userapp.view.intro.IntroFragment;

public interface IntroFragmentInjector {
    void inject(IntroFragment introFragment);
}
