/*
 * Injection target that EditUserInfoFragmentBase calls with its EditUserInfoFragment.
 */
package app.injection.profile;

import jp.soldario.userapp.view.profile.EditUserInfoFragment;

public interface EditUserInfoFragmentInjector {
    void inject(EditUserInfoFragment fragment);
}
