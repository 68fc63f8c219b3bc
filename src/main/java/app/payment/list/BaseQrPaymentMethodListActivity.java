/*
 * Hilt injection base for QrPaymentMethodListActivity. The constructor registers a
 * context-available listener, and when it fires, the activity injects itself through the generated
 * component held by a lazily created ActivityComponentManager. The default ViewModel factory is
 * also wrapped by Hilt.
 */
package app.payment.list;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import jp.soldario.userapp.view.qr.QrPaymentMethodListActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class BaseQrPaymentMethodListActivity extends AppCompatActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseQrPaymentMethodListActivity(int contentLayoutId) {
        super(contentLayoutId);
        // Registering in the constructor puts the listener in place before the activity's context
        // becomes available, so the injection callback cannot be missed.
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() { // from class: app.payment.list.BaseQrPaymentMethodListActivity.1
            @Override // contextaware.OnContextAvailableListener
            public void onContextAvailable(Context context) {
                // inject is idempotent, so a repeated callback does no second injection.
                BaseQrPaymentMethodListActivity.this.inject();
            }
        });
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    @Override // androidx.activity.ComponentActivity, androidx.lifecycle.HasDefaultViewModelProviderFactory
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getActivityComponentManager() {
        // Double-checked locking: the volatile field is read without the lock, and only the first
        // caller that still sees null creates the manager.
        if (this.activityComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = createActivityComponentManager();
                }
            }
        }
        return this.activityComponentManager;
    }

    public ActivityComponentManager createActivityComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set first, so a failure inside inject does not lead to a retry; the cast
        // requires the generated component to implement QrPaymentMethodListActivityInjector.
        this.injected = true;
        ((QrPaymentMethodListActivityInjector) generatedComponent()).inject((QrPaymentMethodListActivity) UnsafeCasts.unsafeCast(this));
    }
}
