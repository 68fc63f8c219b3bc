/*
 * Base for FavoriteActivity that injects its Hilt dependencies. The constructor registers a
 * context-available listener that calls inject, so injection happens when the activity gets its
 * context, and inject runs at most once. The activity component manager is created lazily under
 * componentLock. The default ViewModel factory is wrapped by Hilt.
 */
package app.favorite.inject;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import jp.soldario.userapp.view.favorite.FavoriteActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class FavoriteActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;

    public FavoriteActivityBase(int contentLayoutId) {
        super(contentLayoutId);
        // Must run in the constructor so the listener exists before the context becomes available.
        this.initInjection();
    }

    private void initInjection() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                FavoriteActivityBase.this.inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentLock;
            synchronized(lock) {
                // A second check under the lock keeps concurrent first callers from building two
                // managers.
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // Requires the component to implement FavoriteActivityInjector and this instance to be a
        // FavoriteActivity.
        if (!this.injected) {
            this.injected = true;
            ((FavoriteActivityInjector)this.generatedComponent()).injectFavoriteActivity(UnsafeCasts.<FavoriteActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The platform factory is passed as the delegate to the Hilt activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
