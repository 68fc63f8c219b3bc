/*
 * Base activity that injects MessageEnterLocationDetailsActivity through Hilt. When the activity's
 * context becomes available, the listener from the constructor calls injectIfNecessary. That call
 * gets the component from one lazily created ActivityComponentManager, casts it to
 * MessageLocationDetailsActivityInjector and injects this instance once.
 * getDefaultViewModelProviderFactory hands the platform default to
 * DefaultViewModelFactories.getActivityFactory and returns its result.
 */
package injection;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import jp.soldario.userapp.view.message.MessageEnterLocationDetailsActivity;

public abstract class HiltMessageLocationDetailsActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Left null until the first getComponentManager call; volatile so a thread skipping the lock
     * still sees a complete manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flips to true before injection runs, so later listener callbacks skip it.
     */
    public boolean injected = false;

    public HiltMessageLocationDetailsActivity(int contentLayoutId) {
        super(contentLayoutId);
        // Called from the constructor so injection is hooked up before any context is attached.
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltMessageLocationDetailsActivity.this.injectIfNecessary();
            }
        });
    }

    /**
     * Subclasses may replace this factory method; the double-checked lock below invokes it no more
     * than once.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, defaultFactory);
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Rechecked inside the lock because another thread may have created the manager
                // while this one waited.
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void injectIfNecessary() {
        if (!injected) {
            injected = true;
            // Fails with ClassCastException unless the generated component implements
            // MessageLocationDetailsActivityInjector.
            MessageLocationDetailsActivityInjector injector = (MessageLocationDetailsActivityInjector) generatedComponent();
            MessageEnterLocationDetailsActivity uncheckedActivity = dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.injectLocationDetailsActivity(uncheckedActivity);
        }
    }
}
