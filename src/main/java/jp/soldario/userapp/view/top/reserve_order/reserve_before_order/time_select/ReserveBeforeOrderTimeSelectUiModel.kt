/*
 * Holds the values the reservation time-select screen binds to, and builds them from the domain
 * state in one pass. fromDomainModel derives the slide bar, the service-area flag and the header
 * text from the service-area and corrected-place states. It converts each time slot and the
 * selected slot with the same formatter and string resources. equals and hashCode use all seven
 * fields, so models whose fields match compare equal.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select

import app.ride.map.ButtonItem
import app.ride.map.OutOfServiceState
import app.ride.map.ReservationSlideBar
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.NoPlace
import jp.soldario.userapp.domain.model.ui.HeaderState
import jp.soldario.userapp.domain.model.ui.PlaceUiMapper
import jp.soldario.userapp.domain.model.ui.Text
import app.booking.data.CorrectedPlaceState.Corrected
import app.booking.data.CorrectedPlaceState.Failed
import app.booking.data.CorrectedPlaceState.Unset
import app.booking.data.OrderActionMarker.OrderActionOne
import org.threeten.bp.format.DateTimeFormatter
import app.di2.ResourceIds
import timeslot.ReserveOrderTimeSelectSlotItem
import app.core.StringResources
import app.ports.ReserveBeforeOrderTimeSelectFragmentDomainModel as ReserveBeforeOrderTimeSelectState

/**
 * ViewModel上で公開されているDomainから集められた、このFragmentで表示されるViewへの入力値をまとめたクラス
 */
class ReserveBeforeOrderTimeSelectUiModel(
        val isLoading: Boolean = false,
        val slideBarState: ButtonItem = ButtonItem.Default,
        val departurePlace: DeparturePlace = NoPlace,

        /** 現在地がサービスエリア内の場合はtrue */
        val isServiceArea: Boolean = false,

        /** LatLongではなく人間が読める住所 */
        val departurePlaceText: HeaderState = HeaderState.Initial(Text.factory.fromResource(ResourceIds.departurePlaceDefault)),


        val timeSelectSlotItems: List<ReserveOrderTimeSelectSlotItem> = emptyList(),
        val selectedSlotItem: ReserveOrderTimeSelectSlotItem? = null
) {

    /**
     * Compares every constructor field; a field added to the constructor must also be added here
     * and in hashCode, or models differing only in that field compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReserveBeforeOrderTimeSelectUiModel) return false

        if (isLoading != other.isLoading) return false
        if (slideBarState != other.slideBarState) return false
        if (departurePlace != other.departurePlace) return false
        if (isServiceArea != other.isServiceArea) return false
        if (departurePlaceText != other.departurePlaceText) return false
        if (timeSelectSlotItems != other.timeSelectSlotItems) return false
        if (selectedSlotItem != other.selectedSlotItem) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines fields in the same order as equals with a multiplier of 31; booleans count as 1
        // or 0 and a null selected slot as 0, so equal models give equal hashes.
        var result = if (isLoading) 1 else 0
        result = 31 * result + slideBarState.hashCode()
        result = 31 * result + departurePlace.hashCode()
        result = 31 * result + (if (isServiceArea) 1 else 0)
        result = 31 * result + departurePlaceText.hashCode()
        result = 31 * result + timeSelectSlotItems.hashCode()
        result = 31 * result + (selectedSlotItem?.hashCode() ?: 0)
        return result
    }

    companion object {
        /**
         * The service area counts as open only when serviceAreaState is OrderActionOne, and that
         * one test sets both the slide bar and isServiceArea, so the two always agree.
         */
        fun fromDomainModel(
                domainModel: ReserveBeforeOrderTimeSelectState,
                dateTimeFormatter: DateTimeFormatter,
                resources: StringResources
        ): ReserveBeforeOrderTimeSelectUiModel {
            // Arguments are positional and follow the constructor order; the selected slot is
            // converted on its own rather than looked up in the list, and a null selectedSlot
            // stays null.
            return ReserveBeforeOrderTimeSelectUiModel(
                    domainModel.isLoading,
                    if (domainModel.serviceAreaState is OrderActionOne) {
                        // The bar is enabled only once a slot is chosen: OrderActionOne with no
                        // selected slot gives ReservationSlideBar(false), and with a slot
                        // ReservationSlideBar(true).
                        ReservationSlideBar(domainModel.selectedSlot != null)
                    } else {
                        // Every other service-area state shows the out-of-service bar, whatever
                        // slot is selected.
                        OutOfServiceState
                    },
                    domainModel.departurePlace,
                    domainModel.serviceAreaState is OrderActionOne,
                    domainModel.correctedPlaceState.let {
                        // Used as a value, so this when must cover every corrected-place state:
                        // Corrected shows the mapped departure place, Unset a placeholder, and
                        // Failed a header whose name text is empty.
                        when (it) {
                            is Corrected -> PlaceUiMapper.toPlaceUiModel(domainModel.departurePlace)
                            is Unset -> HeaderState.PlaceholderState
                            is Failed -> HeaderState.NameOnly(Text.factory.empty())
                        }
                    },
                    domainModel.timeSlotList.map { ReserveOrderTimeSelectSlotItem.fromDomainModel(it, dateTimeFormatter, resources) },
                    domainModel.selectedSlot?.let { ReserveOrderTimeSelectSlotItem.fromDomainModel(it, dateTimeFormatter, resources) }
            )
        }
    }

    override fun toString(): String {
        return "ReserveBeforeOrderTimeSelectFragmentUiModel(isLoading=$isLoading, slideBarState=$slideBarState, departurePlace=$departurePlace, isServiceArea=$isServiceArea, departurePlaceText=$departurePlaceText, timeSelectSlotItems=$timeSelectSlotItems, selectedSlotItem=$selectedSlotItem)"
    }
}
