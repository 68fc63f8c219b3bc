package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.state.OrderType

/**
 * 出発地の位置情報とオーダータイプをペアに変換するクラス。
 * 
 * @property type オーダータイプ
 */
class DeparturePairMapper(
    private val type : OrderType
) : Function<DeparturePlace, Pair<OrderType, DeparturePlace>> {
    /**
     * 出発地の位置情報をオーダータイプとペアで変換する。
     * 
     * @param place 変換する出発地の位置情報
     * @return オーダータイプと出発地のペア
     */
    override fun apply(place : DeparturePlace) = type to place
}
