package app.dao;

import app.entity.AppliedPaymentMethodEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The applied payment method row (applied_payment_table), read and written by id 0.
 */
public interface AreaSectionDao {
    public Object getAppliedPayment(Continuation<? super AppliedPaymentMethodEntity> $completion);

    public Object upsertAppliedPayment(AppliedPaymentMethodEntity appliedPaymentEntity, Continuation<? super Unit> $completion);
}
