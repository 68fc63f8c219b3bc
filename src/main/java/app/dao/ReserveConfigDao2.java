/*
 * Declares a suspending insert, read and delete for the applied premium payment method entity,
 * each completing through its Continuation.
 */
package app.dao;

import app.entity.AppliedPremiumPaymentMethodEntity;
import kotlin.coroutines.Continuation;

public interface ReserveConfigDao2 {
  Object insertAppliedPremiumPaymentMethod(AppliedPremiumPaymentMethodEntity arg0, Continuation<? super kotlin.Unit> arg1);

  Object getAppliedPremiumPaymentMethod(Continuation<? super AppliedPremiumPaymentMethodEntity> arg0);

  Object deleteAppliedPremiumPaymentMethod(Continuation<? super kotlin.Unit> arg0);
}
