/*
 * Declares coupon access: a list flow to observe, a bulk insert resuming with a List of Long, and
 * a delete-all.
 */
package app.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface CouponDao {
  Flow<List<Coupon>> observeAll();

  Object insertAll(List<Coupon> arg0, Continuation<? super List<Long>> arg1);

  Object deleteAll(Continuation<? super Unit> arg0);
}
