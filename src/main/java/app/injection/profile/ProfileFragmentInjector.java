/*
 * Injection target that ProfileFragmentBase calls with its ProfileFragment.
 */
package app.injection.profile;

import jp.soldario.userapp.view.profile.ProfileFragment;

/**
 * Fragmentバインディング<br>
 */
public interface ProfileFragmentInjector {

    void inject(ProfileFragment fragment);

}
