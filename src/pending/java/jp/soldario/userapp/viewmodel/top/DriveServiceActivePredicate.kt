/*
 * Filters combined view state, passing it only when its OrderResult component reports that an
 * order exists.
 */
package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Predicate
import jp.soldario.userapp.state.ViewStates
import jp.soldario.userapp.util.OrderResult
import pl.CombinedState

/**
 * アクティブなドライブセッションが存在するかを判定するフィルタ。
 *
 * このフィルタは、`CombinedState` の2番目の要素である `OrderResult` が
 * 注文を持っている場合にフィルタの結果が真となります。
 */
object DriveServiceActivePredicate : Predicate<CombinedState<ViewStates, OrderResult, Boolean, Boolean>> {
    override fun test(combined: CombinedState<ViewStates, OrderResult, Boolean, Boolean>): Boolean {
        // Destructuring takes only the second component, the OrderResult; the view states and both
        // flags are ignored.
        val (_, driveService) = combined
        return driveService.hasOrder
    }
}
