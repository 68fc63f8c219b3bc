package pininfo

import jp.soldario.userapp.domain.model.ui.map.DeparturePinUpDownState
import jp.soldario.userapp.state.OrderType
import kotlinx.coroutines.flow.Flow

/**
 * The departure pin's info service, as the reserve slot dialog's view model holds it (it calls no
 * member). DeparturePinInfoDomainServiceImpl names this interface; the map view model sets the
 * pin's up/down state and reads the pin info per order type. The service-area input
 * (`setServiceArea`) and the order-info view models' members wait with them.
 */
interface DeparturePinInfoDomainService {

    fun setUpDownState(state: DeparturePinUpDownState)

    fun departurePinInfo(orderType: OrderType): Flow<*>
}
