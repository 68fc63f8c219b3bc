/*
 * Rx mapping function that combines each incoming destination with an order state and a Choice
 * fixed at construction into a ViewStateAndDestination.
 */
package jp.soldario.userapp.viewmodel.top.map

import choice.Choice
import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.viewmodel.top.map.MapViewModel.ViewStateAndDestination

class ViewStateDestinationMapper(
        private val viewState: OrderStatus2,
        private val choice: Choice
) : Function<DestinationPlace, ViewStateAndDestination> {
        /**
         * Both captured values stay fixed, so a changed state or choice needs a new instance.
         */
        override fun apply(destination: DestinationPlace): ViewStateAndDestination =
                ViewStateAndDestination(viewState, destination, choice)
}
