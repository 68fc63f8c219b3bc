/*
 * Base activity that injects ExternalServiceLinkActivity through Hilt's generated component. The
 * constructor registers a listener so injection runs once the activity's context becomes
 * available. injectOnce sets its flag before injecting, so later calls do nothing. Because of the
 * cast in injectOnce, the activity actually created must be an ExternalServiceLinkActivity.
 */
package jp.soldario.userapp.view.external_link;

import android.content.Context;

import jp.soldario.userapp.view.BaseActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import externallink.ExternalServiceLinkActivityInjector;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class ExternalLinkBaseActivity extends BaseActivity {
    public boolean injected = false;

    public ExternalLinkBaseActivity(int contentLayoutId) {
        super(contentLayoutId);
        addInjectionListener();
    }

    public final void addInjectionListener() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                ExternalLinkBaseActivity.this.injectOnce();
            }
        });
    }

    @Override
    public void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((ExternalServiceLinkActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((ExternalServiceLinkActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
