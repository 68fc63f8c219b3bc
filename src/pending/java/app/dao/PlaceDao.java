package app.dao;

import java.util.List;

import app.entity.PaymentMethodEntity;

import kotlin.coroutines.Continuation;

/**
 * Payment-method store; methods taking a completion are suspending calls, and Kc.b_2 results are
 * observable streams.
 */
public interface PlaceDao {
  Object insertAll(List paymentMethodEntityList, Continuation $completion);

  Kc.b_2 observeAll();

  Object deleteAll(Continuation $completion);

  Object update(PaymentMethodEntity paymentMethodEntity, Continuation $completion);

  Object findByKey(String key, Continuation $completion);

  Kc.b_2 observeByKey(String key);

  Object deleteByKey(String key, Continuation $completion);

  Object getDefaults(Continuation $completion);

  Kc.b_2 observeDefaults();

  Object setDefault(String key, Continuation $completion);
}
