package app.dao;

import app.entity.AppliedPremiumPaymentMethod;
import kotlin.coroutines.Continuation;

/**
 * Stores, reads and deletes the applied premium payment method.
 */
public interface ReserveConfigDao2 {
  Object insertAppliedPremiumPaymentMethod(AppliedPremiumPaymentMethod arg0, Continuation arg1);

  Object getAppliedPremiumPaymentMethod(Continuation arg0);

  Object deleteAppliedPremiumPaymentMethod(Continuation arg0);
}
