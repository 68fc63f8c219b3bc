/*
 * Base activity that fills CouponActivity's dependencies through Hilt. The constructor registers a
 * context-available listener; when it fires, injectIfNecessary fetches the generated component
 * from a lazily built ActivityComponentManager, casts it to CouponActivityComponent and injects
 * this activity once. The default ViewModel factory is also routed through Hilt.
 */
package app.coupon.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableCouponActivity extends AppCompatActivity implements GeneratedComponentManager {

    /**
     * Volatile so the double-checked locking in getComponentManager never hands out a partly built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    public boolean injected = false;

    public InjectableCouponActivity(int contentLayoutId) {
        super(contentLayoutId);
        // Registering here, before any lifecycle callback, means injection runs as soon as the
        // activity's context becomes available.
        registerInjectListener();
    }

    private void registerInjectListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectIfNecessary();
                    }
                });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform factory so Hilt-injected view models can be created, with the wrapped
        // factory as fallback.
        return DefaultViewModelFactories.getActivityFactory(
                this, super.getDefaultViewModelProviderFactory());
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

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectIfNecessary() {
        if (!injected) {
            // Set before injecting so a later context-available event does not inject a second
            // time.
            injected = true;
            ((CouponActivityComponent) generatedComponent())
                    .injectCouponActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
