/*
 * Injection target that RegisterBusinessAccountActivityBase calls with its
 * RegisterBusinessAccountActivity instance.
 */
package app.injection.profile;

import jp.soldario.userapp.view.profile.RegisterBusinessAccountActivity;

/**
 * Activityバインディング<br>
 */
public interface RegisterBusinessAccountActivityInjector {

    void inject(RegisterBusinessAccountActivity activity);

}
