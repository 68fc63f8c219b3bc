package app.cancelfee;

import jp.soldario.userapp.view.top.pay_cancellation_fee.PayCancellationFeeActivity;

/**
 * PayCancellationFeeActivityBase casts the activity component to this type, so the component must
 * implement it for injection to work.
 */
public interface PayCancellationFeeActivityInjector {
  void injectActivity(PayCancellationFeeActivity payCancellationFeeActivity);
}
