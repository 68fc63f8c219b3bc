/*
 * Base activity for the splash screen that wires Dagger Hilt field injection into the activity
 * lifecycle. The constructor registers a context-available listener. When the context arrives,
 * that listener calls injectOnce, which gets the injector from the generated component and injects
 * this instance.
 */
package jp.soldario.userapp.view.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import cb.SplashActivity_GeneratedInjector;

import jp.soldario.userapp.view.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseSplashActivity extends BaseActivity {

    public boolean navigated = false;

    public BaseSplashActivity(int contentLayoutId) {
        super(contentLayoutId);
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
        // The navigated flag guards injection, so any call after the first does nothing.
        if (!navigated) {
            navigated = true;
            ((SplashActivity_GeneratedInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    (SplashActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
