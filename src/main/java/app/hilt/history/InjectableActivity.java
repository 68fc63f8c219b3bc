/*
 * Base activity that runs Hilt member injection for UsageHistoriesActivity. The constructor
 * registers a context-available listener that calls inject. inject asks the lazily created
 * component for UsageHistoriesActivityInjector and injects this activity once. The default
 * ViewModel factory is routed through Hilt's activity factory.
 */
package app.hilt.history;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import jp.soldario.userapp.view.history.UsageHistoriesActivity;

public abstract class InjectableActivity extends androidx.appcompat.app.AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Lazily initialized component manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    /**
     * Guard used to ensure we only create a single instance of componentManager.
     */
    public final Object componentLock = new Object();

    /**
     * Set before the injector call, so later calls to inject do nothing and injection happens at
     * most once per instance.
     */
    public boolean injected = false;

    public InjectableActivity(int layout) {
        super(layout);
        // Injection is tied to context availability, so subclasses never call inject themselves.
        registerInjector();
    }

    private void registerInjector() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed to Hilt's activity factory, and the result becomes this
        // activity's default.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns the component manager for this Activity, creating it on first use.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager componentManager() {
        // The first null check avoids the lock once a manager exists. The second check, under
        // componentLock, stops two threads that both saw null from creating two managers. volatile
        // makes the stored manager visible to other threads.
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
     * Creates the component manager for this Activity.
     */
    public dagger.hilt.android.internal.managers.ActivityComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
    }

    /**
     * Member injection to injectUsageHistoriesActivity
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((UsageHistoriesActivityInjector) generatedComponent())
                    .injectUsageHistoriesActivity((UsageHistoriesActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
