/*
 * Flattens combined view state into a triple, replacing the OrderResult with the value it holds
 * and dropping the fourth flag.
 */
package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.state.ViewStates
import jp.soldario.userapp.util.OrderResult
import pl.CombinedState

/**
 * CombinedState を Triple に変換する演算子。
 *
 * このクラスは、CombinedState からViewStates, OrderResult, Booleanの要素を取り出し、
 * OrderResult を保持している値に置き換えた Triple に変換します。
 */
object ViewStateTripletMapper : Function<CombinedState<ViewStates, OrderResult, Boolean, Boolean>, Triple<ViewStates, Any?, Boolean>> {
    override fun apply(combined: CombinedState<ViewStates, OrderResult, Boolean, Boolean>): Triple<ViewStates, Any?, Boolean> {
        // Destructuring takes only the first three components, so the second Boolean is discarded.
        val (viewStates, result, booleanValue) = combined
        return Triple(viewStates, result.unwrap(), booleanValue)
    }
}
