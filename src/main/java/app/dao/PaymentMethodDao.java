/*
 * Declares reads, observed streams and writes of payment method rows. Methods that take a
 * Continuation and return Object are suspend functions as seen from Java, while those returning a
 * Flow emit again as the stored rows change.
 */
package app.dao;

import app.entity.PaymentMethodEntity;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Rows of payment_method_table, keyed by payment_method_key ("cash", "apple_pay", "credit_card_" or
 * "cab_card_" plus the member id). PaymentMethodDaoImpl is its Room implementation.
 */
public interface PaymentMethodDao {
  Object getAll(Continuation<? super List<PaymentMethodEntity>> continuation);

  Flow<List<PaymentMethodEntity>> observeAll();

  Object getDefault(Continuation<? super List<PaymentMethodEntity>> continuation);

  Flow<List<PaymentMethodEntity>> observeDefault();

  Object findByKey(String key, Continuation<? super PaymentMethodEntity> continuation);

  /**
   * Takes a key prefix such as "credit_card_" instead of a full key, and returns a list instead of
   * a single entity.
   */
  Object findByKeyPrefix(String keyPrefix, Continuation<? super List<PaymentMethodEntity>> continuation);

  Flow<List<PaymentMethodEntity>> observeByKeyPrefix(String keyPrefix);

  Object insert(PaymentMethodEntity entity, Continuation<? super Unit> continuation);

  Object insertAll(List<PaymentMethodEntity> entities, Continuation<? super Unit> continuation);

  Object deleteByKey(String key, Continuation<? super Unit> continuation);

  Object deleteAll(Continuation<? super Unit> continuation);
}
