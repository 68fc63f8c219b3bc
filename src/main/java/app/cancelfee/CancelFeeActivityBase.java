/*
 * Wires dependency injection into CancelFeePaymentMethodListActivity through Hilt. The constructor
 * registers a context-available listener, and that listener calls injectIfNecessary as soon as the
 * activity has a context. Injection takes the component from componentManager, which builds a
 * single ActivityComponentManager lazily under componentLock, and casts it to
 * CancelFeeActivityInjector. The injected flag limits injection to one run per instance.
 */
package app.cancelfee;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import jp.soldario.userapp.view.top.pay_cancellation_fee.CancelFeePaymentMethodListActivity;

public abstract class CancelFeeActivityBase extends AppCompatActivity implements GeneratedComponentManager {

    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public CancelFeeActivityBase(int contentLayoutId) {
        super(contentLayoutId);
        // Registering in the constructor, before any context exists, makes injection run at the
        // first moment a context becomes available rather than depending on a later lifecycle
        // call.
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        CancelFeeActivityBase.this.injectIfNecessary();
                    }
                });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested by this activity can be created
        // through Hilt, with the activity's own default as the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            // Double check pattern:
            // Acquire componentLock, check again, and then perform operation that should be
            // gated by componentLock (if necessary).
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        // Overridable hook; because of the locked recheck in componentManager, it runs at most
        // once per instance.
        return new ActivityComponentManager(this);
    }

    public void injectIfNecessary() {
        // The flag is set before injecting, so a repeated context callback does not inject twice;
        // the cast fails with ClassCastException if this instance is not a
        // CancelFeePaymentMethodListActivity.
        if (!injected) {
            injected = true;
            ((CancelFeeActivityInjector) generatedComponent())
                    .injectActivity((CancelFeePaymentMethodListActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
