/*
 * Injection target used by EditLoginInfoFragmentBase to fill an EditLoginInfoFragment.
 */
package app.injection.profile;

import jp.soldario.userapp.view.profile.EditLoginInfoFragment;

/**
 * Fragmentバインディング<br>
 */
public interface EditLoginInfoFragmentInjector {

    void inject(EditLoginInfoFragment fragment);

}
