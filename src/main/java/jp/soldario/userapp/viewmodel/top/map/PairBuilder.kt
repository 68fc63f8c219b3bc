package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.util.Option

/**
 * PairBuilder は、2 つの要素を含むペアを生成するためのユーティリティクラスです。
 */
object PairBuilder : Function<Pair<*, *>, Pair<*, *>> {
    /**
     * ペアを構築します。
     * 第2要素の Option は中身の値に展開します。
     *
     * @param t 2つの要素を含むペア
     * @return 構築されたペア
     */
    override fun apply(t : Pair<*, *>) =
        t.first to (t.second as Option<*>).unwrap()
}
