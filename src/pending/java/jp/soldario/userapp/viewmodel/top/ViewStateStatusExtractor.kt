/*
 * Reads the status of the current state held by a ViewStates value.
 */
package jp.soldario.userapp.viewmodel.top

import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.state.ViewStates

object ViewStateStatusExtractor: Function1<ViewStates, OrderStatus2> {
    override operator fun invoke(viewStates: ViewStates): OrderStatus2 {
        return viewStates.currentState.status
    }
}
