package jp.soldario.userapp.viewmodel.top

import domain.CouponState
import kotlin.Function
import results.OrderResult

/**
 * Unchecked cast: throws ClassCastException if the result does not hold a CouponState.
 */
private val ValueExtractor = Function<OrderResult, CouponState> { it.value() as CouponState }
