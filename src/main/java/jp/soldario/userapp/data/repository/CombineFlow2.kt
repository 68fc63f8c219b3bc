/*
 * Merges eight upstream flows into NormalDispatchOrder values. Once every source has emitted, each
 * new emission casts the latest values by position. Those values are combined with repository
 * data, namely the resend flag and per-car wrapping settings, and the result is forwarded to the
 * collector.
 */
package jp.soldario.userapp.data.repository

import app.booking.PlaceState
import app.booking.WrappingCarContents2
import app.dispatch2.NormalDispatchOrder
import app.dispatch2.NormalDispatchSettings
import jp.soldario.userapp.domain.model.AppConfigModel.WrappingCar
import jp.soldario.userapp.domain.model.WrappingCarContentId
import jp.soldario.userapp.domain.model.place.DeparturePlace
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform

internal class CombineFlow2(
    private val flows: Array<Flow<Any?>>,
    private val repository: NormalOrderRepositoryImpl
) : Flow<NormalDispatchOrder> {
    override suspend fun collect(collector: FlowCollector<NormalDispatchOrder>) {
        // Expected order: departure, destination, geocode-error flag, service-area state,
        // wrapping-car list, selected content id, usable contents option, then dispatch settings.
        // Any mismatch throws ClassCastException.
        combineTransform(
            *flows
        ) { values ->
            val departurePlace = values[0] as DeparturePlace
            val destinationPlace = values[1] as DestinationPlace
            val isGeocodeError = values[2] as Boolean
            val serviceAreaState = values[3] as PlaceState
            val wrappingCarList = values[4] as List<WrappingCar>
            val wrappingCarContentId = values[5] as WrappingCarContentId
            val useableWrappingCarOption = values[6] as Option<WrappingCarContents2>
            val dispatchSettings = values[7] as NormalDispatchSettings

            val isServiceArea = serviceAreaState.isAvailable
            // This flag is read from the repository's current state value rather than combined, so
            // a change to it alone does not emit a new order.
            val isResendDispatch =
                repository.emptyCarStateFlow.value.isResendDispatch

            // Cars whose setting comes back null from createWrappingCarSetting are dropped. The
            // departure label is passed in its string form.
            val miveRiaList = wrappingCarList.mapNotNull { wrappingCar ->
                repository.createWrappingCarSetting(
                    wrappingCar,
                    departurePlace.label.toString()
                )
            }

            // Picks the first car whose content id equals the selected id's raw value, or null
            // when none match.
            val useableWrappingCar =
                wrappingCarList.firstOrNull { it.wrappingCarContentId == wrappingCarContentId.rawValue }
            // An empty option becomes null for currentMiveRiaContents.
            val wrappingCarContents = useableWrappingCarOption.getOrNull()
            emit(
                NormalDispatchOrder(
                    departurePlace = departurePlace,
                    destinationPlace = destinationPlace,
                    isGeocodeError = isGeocodeError,
                    isServiceArea = isServiceArea,
                    isResendDispatch = isResendDispatch,
                    miveRiaList = miveRiaList,
                    currentMiveRia = useableWrappingCar,
                    currentMiveRiaContents = wrappingCarContents,
                    normalDispatchSettings = dispatchSettings
                )

            )
        }.collect {
            collector.emit(it)
        }
    }
}
