package app.dao;

import app.entity.AppliedPremiumPaymentMethod;
import lc.a_2;

/**
 * Stores, reads and deletes the applied premium payment method.
 */
public interface ReserveConfigDao2 {
  Object insertAppliedPremiumPaymentMethod(AppliedPremiumPaymentMethod arg0, a_2 arg1);

  Object getAppliedPremiumPaymentMethod(a_2 arg0);

  Object deleteAppliedPremiumPaymentMethod(a_2 arg0);
}
