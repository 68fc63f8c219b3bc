/*
 * Hilt base activity that injects itself as a ReservePaymentMethodListActivity. The constructor
 * registers a context-available listener, so injectIfNeeded runs once the activity's context is
 * available. That method casts the lazily built component to ReservePaymentMethodListInjector and
 * injects only once, guarded by injected.
 */
package app.ui.payment;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import jp.soldario.userapp.view.payment.ReservePaymentMethodListActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseActivity extends AppCompatActivity implements GeneratedComponentManager {

    public HiltBaseActivity(int layoutResId) {
        super(layoutResId);
        // Field initializers have already run at this point, so the listener can rely on
        // componentLock and injected, and it does not fire until a context is available.
        setupInjectionListener();
    }

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    private void setupInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNeeded();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested from this activity get Hilt's factory wrapped around the default
        // one.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking on the volatile field creates one ActivityComponentManager even
        // under concurrent first calls.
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

    public void injectIfNeeded() {
        if (!injected) {
            // Setting the flag first makes repeated context callbacks skip injection.
            injected = true;
            ((ReservePaymentMethodListInjector) generatedComponent()).inject((ReservePaymentMethodListActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
