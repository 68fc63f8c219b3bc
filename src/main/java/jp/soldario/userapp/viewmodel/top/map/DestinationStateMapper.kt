package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Function
import choice.Choice
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.state.OrderStatus2

/**
 * 目的地の状態を生成するマッパークラス。
 * 
 * @property orderStatus 注文の状態
 * @property choice 選択肢
 */
// 現在の注文状態と選択肢をもとにして、目的地の状態を提供するクラス。
class DestinationStateMapper(
    private val orderStatus : OrderStatus2,
    private val choice : Choice
) : Function<DestinationPlace, MapViewModel.ViewStateAndDestination> {

    /**
     * 目的地を用いてViewStateAndDestinationを生成します。
     * 
     * @param destination 目的地
     * @return 生成されたViewStateAndDestination
     */
    override fun apply(destination : DestinationPlace) =
        MapViewModel.ViewStateAndDestination(
            orderStatus,
            destination,
            choice
        )
}
