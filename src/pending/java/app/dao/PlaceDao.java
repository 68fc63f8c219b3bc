package app.dao;

import java.util.List;

import app.entity.PaymentMethodEntity;

import lc.a_2;

/**
 * Payment-method store; methods taking a completion are suspending calls, and Kc.b_2 results are
 * observable streams.
 */
public interface PlaceDao {
  Object insertAll(List paymentMethodEntityList, a_2 $completion);

  Kc.b_2 observeAll();

  Object deleteAll(a_2 $completion);

  Object update(PaymentMethodEntity paymentMethodEntity, a_2 $completion);

  Object findByKey(String key, a_2 $completion);

  Kc.b_2 observeByKey(String key);

  Object deleteByKey(String key, a_2 $completion);

  Object getDefaults(a_2 $completion);

  Kc.b_2 observeDefaults();

  Object setDefault(String key, a_2 $completion);
}
