package pininfo

import app.booking.PlaceState
import jp.soldario.userapp.domain.model.ui.map.DeparturePinUpDownState
import jp.soldario.userapp.state.OrderType
import kotlinx.coroutines.flow.Flow

/**
 * The departure pin's info service, as the reserve slot dialog's view model holds it (it calls no
 * member). DeparturePinInfoDomainServiceImpl names this interface; the map view model sets the
 * pin's up/down state, hands it the service area of each order type's departure (the
 * [PlaceState] the service-area domain service gives) and reads the pin info per order type. The
 * order-info view models' members wait with them.
 */
interface DeparturePinInfoDomainService {

    fun setUpDownState(state: DeparturePinUpDownState)

    fun setServiceArea(orderType: OrderType, serviceArea: PlaceState)

    fun departurePinInfo(orderType: OrderType): Flow<*>
}
