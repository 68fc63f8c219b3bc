/*
 * Chooses a map camera target from a departure place, a destination place and a fallback
 * coordinate, and pairs it with a canceling flag. The flag depends only on the order status and
 * choice given to the constructor. The target depends only on the triple passed to apply.
 */
package jp.soldario.userapp.viewmodel.top.map

import com.google.android.gms.maps.model.LatLng
import choice.Choice
import function.ThrowingFunction
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.domain.model.place.NoPlace
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.model.datastore.local.config.OrderStatus
import jp.soldario.userapp.state.OrderType

class OrderTargetMapper(private val orderStatus: OrderStatus, private val choice: Choice) : ThrowingFunction<Triple<DeparturePlace, DestinationPlace, LatLng>, Pair<LatLng, Boolean>> {

	override fun apply(triple: Triple<DeparturePlace, DestinationPlace, LatLng>): Pair<LatLng, Boolean> {
		// Only a NORMAL order in the SEARCHING state counts as canceling, and a RESERVATION order
		// gives false for each listed choice.
		val isCanceling = when(orderStatus.orderType) {
			OrderType.NORMAL -> when(orderStatus.orderState) {
				OrderState.SEARCHING -> true
				else                 -> false
			}
			OrderType.RESERVATION -> when(choice) {
				Choice.FirstChoice, Choice.SecondChoice, Choice.ThirdChoice -> false
			}
		}

		val departure = triple.a()
		val isNamedPlace = when(triple.b()) {
			is NoPlace -> false
			else       -> true
		}
		// For example, a NoPlace destination yields the triple's third LatLng, and any other
		// destination yields the departure's coordinate.
		val target = when(isNamedPlace) {
			false -> triple.c()
			true -> departure.coordinate
		}

		return target to isCanceling
	}
}
