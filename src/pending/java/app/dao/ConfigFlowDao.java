package app.dao;

import app.entity.LatestSubscriptionPaymentEntity;
import lc.a_2;

/**
 * Stores the latest subscription payment and lets callers read it once or observe it.
 */
public interface ConfigFlowDao {
  Object insertLatestSubscriptionPayment(LatestSubscriptionPaymentEntity arg0, a_2 arg1);

  Object getLatestSubscriptionPayment(a_2 arg0);

  Kc.b_2 observeLatestSubscriptionPayment();
}
