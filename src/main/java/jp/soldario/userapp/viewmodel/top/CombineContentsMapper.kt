/*
 * Flattens a nested pair, made of an order result with an order state plus a second order result,
 * into one triple (result, state, second result) for use in an RxJava map step.
 */
package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.util.OrderResult

internal object CombineContentsMapper :
    Function<Pair<Pair<OrderResult, OrderState>, OrderResult>, Triple<OrderResult, OrderState, OrderResult>> {
    override fun apply(
        pair: Pair<Pair<OrderResult, OrderState>, OrderResult>
    ): Triple<OrderResult, OrderState, OrderResult> {
        val (resultAndState, contents) = pair
        val (result, viewState) = resultAndState
        return Triple(result, viewState, contents)
    }
}
