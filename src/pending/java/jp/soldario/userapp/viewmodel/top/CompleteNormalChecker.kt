/*
 * RxJava predicate that passes a triple only when the LoopStep is COMPLETE, the order state's type
 * is NORMAL and the content info reports itself available.
 */
package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Predicate as n_2
import jh.ContentInfo
import jp.soldario.userapp.state.SearchState as LoopStep
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderType

internal object CompleteNormalChecker : n_2<Triple<LoopStep, OrderState, ContentInfo>> {
    override fun test(value: Triple<LoopStep, OrderState, ContentInfo>): Boolean = value.run {
        // && stops at the first false check, so orderType() and isAvailable() are not called once
        // an earlier check fails.
        first == LoopStep.COMPLETE && second.orderType() == OrderType.NORMAL && third.isAvailable()
    }
}
