package jp.soldario.userapp.view.ride_receipt;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

import jp.soldario.userapp.view.BaseActivity;

/**
 * Hilt's base of RideReceiptActivity, in the shape of ProfileBaseActivity: BaseActivity's listener calls injectOnce
 * when the context becomes available, and the activity is injected once through
 * RideReceiptActivity_GeneratedInjector.
 */
public abstract class RideReceiptBaseActivity extends BaseActivity {

    public RideReceiptBaseActivity(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((RideReceiptActivity_GeneratedInjector) ((GeneratedComponentManager) UnsafeCasts.unsafeCast(this)).generatedComponent())
                .injectRideReceiptActivity((RideReceiptActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
