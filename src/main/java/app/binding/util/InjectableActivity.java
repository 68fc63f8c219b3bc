/*
 * Base activity that runs Hilt field injection once, as soon as the activity's context becomes
 * available. Both constructors register the listener that calls injectOnce. The component manager
 * is created lazily under double-checked locking, and injectOnce casts the generated component to
 * ActivityInjector and injects this activity as a BaseActivity. The default ViewModel factory is
 * wrapped by Hilt's activity factory.
 */
package app.binding.util;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import jp.soldario.userapp.view.BaseActivity;

public abstract class InjectableActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * volatile, so the unlocked read in getComponentManager sees a fully built manager created on
     * another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before inject runs, so any later call to injectOnce does nothing.
     */
    public boolean injected = false;

    public InjectableActivity() {
        // Registering in the constructor makes the listener fire during creation, before
        // subclasses use injected fields.
        addInjectionListener();
    }

    public InjectableActivity(int layoutResId) {
        super(layoutResId);
        addInjectionListener();
    }

    private void addInjectionListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                InjectableActivity.this.injectOnce();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can create injected ViewModels and fall back to the
        // default for the rest.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            // The second null check under the lock stops two threads from each creating a manager.
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectOnce() {
        if (!this.injected) {
            // The flag is set before injecting, so a repeated or reentrant call skips injection.
            this.injected = true;
            ((ActivityInjector) generatedComponent()).inject((BaseActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
