/*
 * Declares the method that injects members into an IntroActivity.
 */
package app.intro.injection;

import jp.soldario.userapp.view.intro.IntroActivity;

public interface IntroActivityInjector {
    void inject(IntroActivity introActivity);
}
