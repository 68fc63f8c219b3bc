/*
 * Injection target that UnregisterFragmentBase calls with its UnregisterFragment.
 */
package app.injection.profile;

import jp.soldario.userapp.view.profile.UnregisterFragment;

public interface UnregisterFragmentInjector {
    void inject(UnregisterFragment fragment);
}
