/*
 * Declares a suspend-style insert for a single coupon base entity.
 */
package app.dao;

import app.entity.CouponBase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CouponBaseDao {
  Object insertCouponBase(CouponBase arg0, Continuation<? super Unit> arg1);
}
