/*
 * Gives an activity subclass Hilt member injection. The constructor registers a context-available
 * listener that calls inject. inject lazily builds an ActivityComponentManager, casts its
 * generated component to TopViewActivityInjector and injects this instance once. The default
 * ViewModel factory is wrapped with Hilt's activity factory.
 */
package app.ride.map;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@SuppressWarnings("unchecked")
public abstract class HiltBaseActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * volatile together with componentLock gives double-checked lazy creation, so at most one
     * manager exists per activity even if two threads ask for it first at the same time.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltBaseActivity(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
        // Registering in the constructor makes injection run as soon as the context becomes
        // available.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public @NonNull ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models created for this activity can receive Hilt
        // bindings.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Overridable hook used only by getComponentManager on first access.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a repeated or re-entrant call does nothing.
            injected = true;
            TopViewActivityInjector injector =  ((TopViewActivityInjector) generatedComponent());
            injector.injectTopViewActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
