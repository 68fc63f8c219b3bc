/*
 * Declares the storage contract for the applied cancel-fee payment method entity: a one-shot read,
 * an observed Flow, a clear and an upsert. Methods that take a Continuation and return Object are
 * Kotlin suspend functions as seen from Java.
 */
package app.dao;

import app.entity.AppliedCancelFeePaymentMethodEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * The cancel-fee payment method row (applied_cancel_fee_payment_table), read and written by id 0.
 */
public interface ConfigDao {
    public Object getConfig(Continuation<? super AppliedCancelFeePaymentMethodEntity> $completion);

    public Flow<AppliedCancelFeePaymentMethodEntity> observeConfig();

    public Object deleteAll(Continuation<? super Unit> $completion);

    public Object upsertConfig(AppliedCancelFeePaymentMethodEntity entity, Continuation<? super Unit> $completion);
}
