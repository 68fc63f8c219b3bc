/*
 * Nests an untyped Pair with an OrderState in a new Pair, leaving both unchanged.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import jp.soldario.userapp.state.OrderState

internal class PlanStateCombiner {
    fun combine(planState: Pair<*, *>, orderState: OrderState) = planState to orderState
}
