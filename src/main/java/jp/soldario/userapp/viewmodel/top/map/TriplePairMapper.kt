package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Function

/**
 * ３つの要素をペアにするマッパーです。
 */
object TriplePairMapper : Function<Triple<*, *, *>, Pair<*, *>> {
    /**
     * ３つの要素のうち第1要素と第2要素からペアを作成します。
     *
     * @param t ３つの要素を持つ Triple
     * @return 生成されたペア
     */
    override fun apply(t : Triple<*, *, *>) =
        t.first to t.second
}
