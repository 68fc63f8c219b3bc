/*
 * Base activity that runs Hilt field injection for MessageActivity. The constructor registers a
 * context-available listener that calls injectIfNecessary. That method lazily builds one
 * ActivityComponentManager, casts its generated component to MessageActivityInjector and injects
 * this instance once. View models come from the factory that DefaultViewModelFactories builds
 * around the default one.
 */
package injection;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import jp.soldario.userapp.view.message.MessageActivity;

public abstract class HiltMessageActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Built lazily by getComponentManager; volatile so the unlocked null check sees a fully
     * constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set before injecting, so a repeated or re-entrant call to injectIfNecessary does nothing.
     */
    public boolean injected = false;

    public HiltMessageActivity(int contentLayoutId) {
        super(contentLayoutId);
        // The listener is registered in the constructor, so it is already in place when the
        // activity's context becomes available.
        setupInjection();
    }

    private void setupInjection() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                HiltMessageActivity.this.injectIfNecessary();
            }
        });
    }

    /**
     * Overridable hook; getComponentManager calls it at most once per instance.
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
                // The second check under componentLock stops two threads that both saw null from
                // each creating a manager.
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
            // generatedComponent must return an object that implements MessageActivityInjector, or
            // this cast throws ClassCastException.
            MessageActivityInjector injector = (MessageActivityInjector) generatedComponent();
            MessageActivity uncheckedActivity = dagger.hilt.internal.UnsafeCasts.unsafeCast(this);
            injector.injectMessageActivity(uncheckedActivity);
        }
    }
}
