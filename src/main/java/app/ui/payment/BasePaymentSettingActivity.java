/*
 * Connects an activity to Hilt. A listener registered in the constructor calls inject as soon as
 * the activity has a context. inject takes the component from one lazily made
 * ActivityComponentManager, casts it to PaymentSettingInjector and injects this object as a
 * PaymentSettingActivity. The injected flag keeps this to one run.
 */
package app.ui.payment;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import jp.soldario.userapp.view.payment.PaymentSettingActivity;

public abstract class BasePaymentSettingActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Volatile to support the lock-free first read below.
     */
    public volatile ActivityComponentManager activityComponentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    public BasePaymentSettingActivity(int layoutId) {
        super(layoutId);
        // The listener is added here so it exists before any context is available, and injection
        // is not missed.
        registerInjectListener();
    }

    // Injects as soon as the activity has a context.
    private void registerInjectListener() {
        addOnContextAvailableListener(new androidx.activity.contextaware.OnContextAvailableListener() {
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
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this activity and the standard factory to Hilt to get the view model factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // The lock is taken only while the manager is unset; the inner check stops a second
        // creation.
        if (activityComponentManager == null) {
            synchronized (componentManagerLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = createComponentManager();
                }
            }
        }
        return activityComponentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (!injected) {
            // Marked before injecting, so reentrant calls do nothing and a failed injection stays
            // marked.
            injected = true;
            ((PaymentSettingInjector) generatedComponent()).inject((PaymentSettingActivity) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        }
    }
}
