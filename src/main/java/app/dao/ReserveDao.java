/*
 * Declares a suspending insert, read and delete for the applied QR payment method entity, each
 * completing through a Continuation.
 */
package app.dao;

import app.entity.AppliedQrPaymentMethodEntity;
import kotlin.coroutines.Continuation;

public interface ReserveDao {
  Object insertAppliedQrPaymentMethod(AppliedQrPaymentMethodEntity arg0, Continuation<? super kotlin.Unit> arg1);

  Object getAppliedQrPaymentMethod(Continuation<? super AppliedQrPaymentMethodEntity> arg0);

  Object deleteAppliedQrPaymentMethod(Continuation<? super kotlin.Unit> arg0);
}
