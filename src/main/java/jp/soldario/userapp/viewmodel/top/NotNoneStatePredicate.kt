/*
 * RxJava filter that keeps an OrderResult only when it is not equal to Option.None, so empty
 * results are dropped.
 */
package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Predicate
import jp.soldario.userapp.util.OrderResult
import jp.soldario.userapp.util.Option

/**
 * NotNoneState フィルター
 * 空の OrderResult を除外するためのフィルタ
 */
object NotNoneStatePredicate : Predicate<OrderResult> {
    override fun test(it: OrderResult): Boolean {
        return it != Option.None
    }
}
