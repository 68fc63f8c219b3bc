package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Function
import choice.Choice
import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.util.Option

/**
 * 3つのパラメータを持つマッパーオブジェクトです。
 * (OrderStatus2, Option<*>, Choice) -> (OrderStatus2, Any?, Choice)
 */
object TripleMapper : Function<Triple<OrderStatus2, Option<*>, Choice>, Triple<OrderStatus2, Any?, Choice>> {
    /**
     * 3つのパラメータをマッピングします。
     *
     * @param t マッピングするトリプレット.
     * @return マッピングされたトリプレット.
     */
    override fun apply(t : Triple<OrderStatus2, Option<*>, Choice>) =
        with(t) { Triple(first, second.unwrap(), third) }
}
