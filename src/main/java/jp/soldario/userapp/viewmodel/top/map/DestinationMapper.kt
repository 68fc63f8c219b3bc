/*
 * An RxJava mapper that combines each emitted destination with a fixed order status and choice
 * into one view state.
 */
package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Function
import choice.Choice
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.state.OrderStatus2

/**
 * 目的地の状態を生成する。
 * 
 * @property orderStatus 注文の状態
 * @property choice 選択
 */
class DestinationMapper(
    private val orderStatus : OrderStatus2,
    private val choice : Choice
) : Function<DestinationPlace, MapViewModel.ViewStateAndDestination> {
    /**
     * Only the destination changes between calls; the status and choice stay the same for every
     * emission.
     */
    override fun apply(destination : DestinationPlace) =
        MapViewModel.ViewStateAndDestination(orderStatus, destination, choice)
}
