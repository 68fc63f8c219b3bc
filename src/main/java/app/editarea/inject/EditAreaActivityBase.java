/*
 * Base activity that lazily builds an activity component manager and injects the activity's
 * dependencies once. The constructor registers a listener so injection runs when the context
 * becomes available; generatedComponent delegates to the lazily created manager, and the default
 * view-model factory is wrapped so Hilt view models resolve through this activity.
 */
package app.editarea.inject;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import jp.soldario.userapp.view.edit_area.EditAreaActivity;

public abstract class EditAreaActivityBase extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public EditAreaActivityBase() {
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The volatile field lets the unlocked check skip the lock once it is set; the second check
     * inside the lock stops two threads from each creating a manager.
     */
    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null)
            synchronized (componentLock) {
                if (componentManager == null)
                    componentManager = createComponentManager();
            }
        return componentManager;
    }

    /**
     * Not final, so a subclass can return a different manager here.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectOnce() {
        if (!injected) {
            // Set before injecting, so a repeated context callback cannot inject twice.
            injected = true;
            ((EditAreaActivityInjector) generatedComponent()).injectActivity(UnsafeCasts.<EditAreaActivity>unsafeCast(this));
        }
    }
}
