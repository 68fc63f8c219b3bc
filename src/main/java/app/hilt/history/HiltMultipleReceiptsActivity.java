/*
 * Base class that injects MultipleReceiptsActivity. The constructor registers a listener that
 * injects as soon as the activity's context becomes available. Injection goes through an activity
 * component built lazily on first request, and the view model factory is routed through Hilt's
 * default activity factories.
 */
package app.hilt.history;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import jp.soldario.userapp.view.history.MultipleReceiptsActivity;

public abstract class HiltMultipleReceiptsActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public HiltMultipleReceiptsActivity(int layoutId) {
        super(layoutId);
        // Registering here means the listener is in place before ComponentActivity dispatches
        // context availability during onCreate, so fields are injected before the subclass's code
        // after super.onCreate runs.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override // androidx.activity.contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                HiltMultipleReceiptsActivity.this.injectActivity();
            }
        });
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking on the volatile field; concurrent callers get one shared manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Public and non-final, so a subclass may supply a different manager; componentManager calls
     * it at most once.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        if (!this.injected) {
            // Flag is set first, so a repeat notification or a failed injection never injects
            // twice.
            this.injected = true;
            ((MultipleReceiptsActivityInjector) generatedComponent()).injectMultipleReceiptsActivity((MultipleReceiptsActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
