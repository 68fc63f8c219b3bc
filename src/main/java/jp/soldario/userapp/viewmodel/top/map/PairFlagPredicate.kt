package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Predicate
import jp.soldario.userapp.util.Option

/**
 * ペアのフラグを評価する Predicate。
 * このクラスは、2 つの要素のうち第 2 要素に関するフラグの存在を判定します。
 */
object PairFlagPredicate : Predicate<Pair<*, *>> {
    /**
     * フラグの存在を評価する。
     *
     * @param pair 評価したいペア
     * @return フラグが存在するかどうか
     */
    override fun test(pair : Pair<*, *>) =
        (pair.second as Option<*>).isSome()
}
