package jp.soldario.userapp.view.top.normal_order.normal_on_order

import jp.soldario.userapp.domain.model.AppMode
import jp.soldario.userapp.domain.model.place.DestinationPlace

/**
 * What the on-order page asks its fragment to open: the destination setting, the fare info of the
 * dispatch mode, or the message screen.
 */
sealed interface NormalOnOrderFragmentEvent {
    data class OpenEditArea(val place: DestinationPlace) : NormalOnOrderFragmentEvent
    data class OpenFareInfo(val dispatchMode: AppMode.NormalDispatchMode) : NormalOnOrderFragmentEvent
    object OpenMessage : NormalOnOrderFragmentEvent
}
