/*
 * Injects RegisterBusinessAccountActivity as soon as its context becomes available. The
 * constructor registers a listener that calls injectActivity. That call lazily creates the
 * component manager, casts its component to RegisterBusinessAccountActivityInjector and injects
 * the activity once. The default view-model factory is wrapped with the same component. This lets
 * view models created after injection receive their dependencies.
 */
package app.injection.profile;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import jp.soldario.userapp.view.profile.RegisterBusinessAccountActivity;

public abstract class RegisterBusinessAccountActivityBase extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile, assigned only inside componentLock, so readers see a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public RegisterBusinessAccountActivityBase(int contentLayoutId) {
        super(contentLayoutId);
        // Registered in the constructor so injection happens when the context becomes available,
        // before the activity's own onCreate code.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
                                                @Override
                                                public void onContextAvailable(Context context) {
                                                    // Runs each time a context becomes available; the
                                                    // injected flag makes later runs no-ops.
                                                    injectActivity();
                                                }
                                            }
        );
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // The second check inside the lock stops racing threads from creating two managers.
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
        // Flag raised before injecting, so a re-entrant call does nothing.
        if (!injected) {
            injected = true;
            RegisterBusinessAccountActivityInjector injector = (RegisterBusinessAccountActivityInjector) generatedComponent();
            RegisterBusinessAccountActivity activity = (RegisterBusinessAccountActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.inject(activity);
        }
    }
}
