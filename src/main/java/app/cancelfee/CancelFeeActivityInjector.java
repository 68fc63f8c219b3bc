package app.cancelfee;

import jp.soldario.userapp.view.top.pay_cancellation_fee.CancelFeePaymentMethodListActivity;

/**
 * The activity component must implement this, because CancelFeeActivityBase casts its component to
 * this type to inject the payment-method list activity.
 */
public interface CancelFeeActivityInjector {
  void injectActivity(CancelFeePaymentMethodListActivity cancelFeePaymentMethodListActivity);
}
