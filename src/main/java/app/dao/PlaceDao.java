/*
 * Declares a string-keyed store of payment-method entries: bulk insert and wipe, single-entry
 * update, plus lookup, streaming and deletion by key. It also reads, streams and sets default
 * entries. Results arrive untyped as Object or Flow, so callers cast them to the entity types.
 */
package app.dao;

import java.util.List;

import app.entity.PaymentMethodEntity;

import kotlin.coroutines.Continuation;

/**
 * Payment-method store; methods taking a completion are suspending calls, and kotlinx.coroutines.flow.Flow results are
 * observable streams.
 */
public interface PlaceDao {
  Object insertAll(List paymentMethodEntityList, Continuation $completion);

  kotlinx.coroutines.flow.Flow observeAll();

  Object deleteAll(Continuation $completion);

  Object update(PaymentMethodEntity paymentMethodEntity, Continuation $completion);

  Object findByKey(String key, Continuation $completion);

  kotlinx.coroutines.flow.Flow observeByKey(String key);

  Object deleteByKey(String key, Continuation $completion);

  Object getDefaults(Continuation $completion);

  kotlinx.coroutines.flow.Flow observeDefaults();

  Object setDefault(String key, Continuation $completion);
}
