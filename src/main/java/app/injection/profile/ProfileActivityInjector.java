/*
 * Injection target that receives a ProfileActivity to fill its dependencies.
 */
package app.injection.profile;

import jp.soldario.userapp.view.profile.ProfileActivity;

/**
 * Acivityバインディング<br>
 */
public interface ProfileActivityInjector {

    void inject(ProfileActivity activity);

}
