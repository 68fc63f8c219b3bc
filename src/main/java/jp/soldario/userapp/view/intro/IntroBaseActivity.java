package jp.soldario.userapp.view.intro;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import app.intro.injection.IntroActivityInjector;

import jp.soldario.userapp.view.BaseActivity;

/**
 * Hilt's base of IntroActivity, in the shape of the other screens' bases (TopFavoriteBaseActivity,
 * BaseSplashActivity): the activity is injected once, when its context first becomes available.
 */
public abstract class IntroBaseActivity extends BaseActivity {
    public boolean injected = false;

    public IntroBaseActivity() {
        super();
        addInjectionListener();
    }

    private void addInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    @Override
    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((IntroActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
                .inject((IntroActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
