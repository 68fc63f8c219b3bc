/*
 * Declares storage for the latest subscription payment entity: a suspending insert, a suspending
 * read, and a Flow that lets callers observe it.
 */
package app.dao;

import app.entity.LatestSubscriptionPaymentEntity;
import kotlin.coroutines.Continuation;

public interface ConfigFlowDao {
  /**
   * Kotlin suspend convention: the Object returned is either the result or the suspended marker,
   * and the Continuation resumes later.
   */
  Object insertLatestSubscriptionPayment(LatestSubscriptionPaymentEntity arg0, Continuation<? super kotlin.Unit> arg1);

  Object getLatestSubscriptionPayment(Continuation<? super LatestSubscriptionPaymentEntity> arg0);

  kotlinx.coroutines.flow.Flow<LatestSubscriptionPaymentEntity> observeLatestSubscriptionPayment();
}
