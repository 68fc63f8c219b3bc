package jp.soldario.userapp.view.profile;

import app.injection.profile.ProfileActivityInjector;

import jp.soldario.userapp.view.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for ProfileActivity: injects it through ProfileActivityInjector once its context becomes
 * available (BaseActivity's listener calls injectOnce).
 */
public abstract class ProfileBaseActivity extends BaseActivity {

    public ProfileBaseActivity() {
        super();
    }

    @Override
    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((ProfileActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    (ProfileActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
