package jp.soldario.userapp.viewmodel.top

import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.util.OrderResult

/**
 * 複数の状態をまとめる関数。
 *
 * このクラスは受け取った状態を一つの `Triple` にまとめる役割を担います。
 * 具体的には、2つの `OrderState` と `OrderResult` を一つの `Triple` に結合します。
 */
class StateCombiningSuspendFunction {
    /**
     * Only bundles the arguments, in the same order, with no checks. The result is what
     * RidingStateFilterCollector later casts back.
     */
    suspend fun create(
        state: OrderState,
        otherState: OrderState,
        result: OrderResult,
    ): Triple<OrderState, OrderState, OrderResult> {
        return Triple(state, otherState, result)
    }
}
