package app.dao;

import app.entity.AppliedQrPaymentMethod;
import lc.a_2;

/**
 * Stores, reads and deletes the applied QR payment method.
 */
public interface ReserveDao {
  Object insertAppliedQrPaymentMethod(AppliedQrPaymentMethod arg0, a_2 arg1);

  Object getAppliedQrPaymentMethod(a_2 arg0);

  Object deleteAppliedQrPaymentMethod(a_2 arg0);
}
