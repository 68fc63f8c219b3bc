/*
 * Base activity that injects its dependencies once a context is attached. The constructor
 * registers a context-available listener whose callback calls inject. inject asks the lazily
 * created ActivityComponentManager for its component, casts it to AppInfoActivityComponent and
 * injects this instance as an AppInfoActivity. ViewModels obtained through the default factory go
 * through Hilt's activity factory, which wraps the superclass factory.
 */
package app.appinfo;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import jp.soldario.userapp.view.appinfo.AppInfoActivity;

public abstract class AppInfoActivityBase extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {

    public AppInfoActivityBase(int contentLayoutId) {
        super(contentLayoutId);
        // Injection is deferred to the listener because the component needs a context, which does
        // not exist yet during construction.
        addInjectListener();
    }

    private void addInjectListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                AppInfoActivityBase.this.inject();
            }
        });
    }

    /**
     * Volatile so that the unlocked read in getComponentManager sees a fully built manager
     * published by another thread.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager getComponentManager() {
        // Double-checked locking: the second null test under componentLock keeps two racing
        // callers from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    public boolean injected = false;

    public void inject() {
        if (!injected) {
            // The flag is set before injecting so a repeated callback returns at once; the cast
            // fails if this object is not an AppInfoActivity.
            injected = true;
            ((AppInfoActivityComponent) generatedComponent()).inject(((AppInfoActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)));
        }
    }
}
