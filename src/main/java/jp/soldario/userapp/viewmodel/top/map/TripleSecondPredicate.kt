package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Predicate

/**
 * Triple 型の第2要素を検査するオブジェクト。
 * 第2要素が true かどうかを判定します。
 */
object TripleSecondPredicate : Predicate<Triple<*, *, *>> {
    /**
     * 第2要素を検査する関数。
     *
     * @param t 第2要素に Boolean を持つ Triple
     * @return 第2要素が true かどうか
     */
    override fun test(t : Triple<*, *, *>) =
        t.second as Boolean
}
