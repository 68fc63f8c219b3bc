/*
 * Declares suspending calls to load one NormalAppliedCouponEntity, save one and clear them, each
 * finishing through its Continuation argument.
 */
package app.dao;

import java.util.List;

import app.entity.NormalAppliedCouponEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ReceiptDao {
   Object loadReceipts(Continuation<? super NormalAppliedCouponEntity> continuation);

   Object saveReceipt(NormalAppliedCouponEntity entity, Continuation<? super Unit> continuation);

   Object clearReceipts(Continuation<? super Unit> continuation);
}
