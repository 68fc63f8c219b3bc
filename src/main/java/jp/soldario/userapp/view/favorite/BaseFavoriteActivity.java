/*
 * Injects EditFavoriteActivity's dependencies once, the first time the activity gets a context, by
 * casting itself to the Hilt component manager and calling the injector.
 */
package jp.soldario.userapp.view.favorite;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.favorite.inject.EditFavoriteActivityInjector;

import jp.soldario.userapp.view.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for EditFavoriteActivity: injects it once its context becomes available.
 */
public abstract class BaseFavoriteActivity extends BaseActivity {

    /**
     * Set before injecting, so a second context-available callback or a direct call does nothing.
     */
    public boolean injected = false;

    public BaseFavoriteActivity(int contentLayoutId) {
        super(contentLayoutId);
        // Registered in the constructor so the listener exists before the activity receives a
        // context.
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
        // The casts expect the concrete class to be EditFavoriteActivity and a
        // GeneratedComponentManager; any other class throws ClassCastException here.
        if (!injected) {
            injected = true;
            ((EditFavoriteActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectEditFavoriteActivity(
                    (EditFavoriteActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
