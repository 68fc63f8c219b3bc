/*
 * Decides whether the departure coordinate stays visible for a NORMAL order, given the selected
 * destination and the order state fixed at construction.
 */
package jp.soldario.userapp.viewmodel.top.map

import com.google.android.gms.maps.model.LatLng
import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderStatus2
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.none

internal class OrderStateFallback(private val orderStatus: OrderStatus2) :
    Function<Pair<Option<LatLng>, Option<LatLng>>, Option<LatLng>> {


    override fun apply(pair: Pair<Option<LatLng>, Option<LatLng>>): Option<LatLng> {
        val (departure, destination) = pair
        // With a destination selected, the departure passes through unchanged.
        if (destination.isSome()) {
            return departure
        } else {
            // Without one, the departure shows only in WAITING or RIDING; for example, SEARCHING
            // yields none.
            return when (orderStatus.orderState) {
                OrderState.UNKNOWN,
                OrderState.BEFORE,
                OrderState.SEARCHING -> none()
                OrderState.WAITING,
                OrderState.RIDING -> departure
                // Throwing here errors the calling stream.
                OrderState.RESERVING -> {
                    throw IllegalStateException("Must not be reached here.")
                }
            }
        }
    }

}
