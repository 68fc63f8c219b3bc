/*
 * Registers, in its constructor, a listener that calls injectOnce when the activity's context
 * becomes available; the injected flag makes any later call do nothing.
 */
package jp.soldario.userapp.view.qr;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.payment.list.QRCameraActivityInjector;

import jp.soldario.userapp.view.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for QRCameraActivity: injects it once its context becomes available.
 */
public abstract class QRCameraBaseActivity extends BaseActivity {

    public boolean injected = false;

    public QRCameraBaseActivity(int contentLayoutId) {
        super(contentLayoutId);
        addInjectionListener();
    }

    private void addInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    @Override
    public void injectOnce() {
        if (!injected) {
            // Set before injecting, so a call made during injection cannot inject a second time.
            injected = true;
            ((QRCameraActivityInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(
                    (QRCameraActivity) UnsafeCasts.unsafeCast(this)
            );
        }
    }
}
