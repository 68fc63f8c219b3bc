/*
 * Base activity that injects a BraneMexActivity's dependencies through Hilt as soon as its context
 * becomes available. The constructor passes the layout to AppCompatActivity and registers a
 * listener, and that listener calls injectActivity. injectActivity casts the component from the
 * lazily built ActivityComponentManager to BraneMexActivityInjector. View models from the default
 * factory go through Hilt's activity factory, which wraps the stock factory.
 */
package app.branemex.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import jp.soldario.userapp.view.branemex.BraneMexActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class BraneMexActivityBase extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * getComponentManager creates this at most once; it is volatile so that a thread which sees it
     * non-null also sees it fully built.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BraneMexActivityBase(int layoutId) {
        super(layoutId);
        // Registered in the constructor so the listener is in place before the activity's context
        // becomes available.
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                BraneMexActivityBase.this.injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the unlocked check skips the lock once the manager is set, and
        // the locked recheck stops two racing threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        // The flag is set before injecting, so a repeated context callback does nothing. A
        // component that lacks BraneMexActivityInjector fails the cast below.
        if (!injected) {
            injected = true;
            ((BraneMexActivityInjector) generatedComponent()).injectBraneMexActivity((BraneMexActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
