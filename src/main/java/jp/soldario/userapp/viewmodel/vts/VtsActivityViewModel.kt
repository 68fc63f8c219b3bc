/*
 * Turns the VTS use case's domain view state into a screen UiState and one-shot view events. On
 * init it collects useCase.viewState, keeps only changes of domainState, and passes each change to
 * handleDomainState. Then it asks the use case to load spots. handleDomainState writes
 * mutableState, which is exposed read-only as state, and emits ViewEvent values on a SharedFlow.
 * Click handlers each launch a coroutine in viewModelScope that either emits an event directly or
 * calls a use case method whose result comes back through the same viewState collector.
 */
package jp.soldario.userapp.viewmodel.vts

import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.StringResources
import app.di2.ResourceIds
import vts.VtsUiState
import marker.VtsSpotMarkerItem
import com.google.android.gms.maps.model.LatLng
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.domain.model.vts.FilterRange
import jp.soldario.userapp.domain.usecase.vts.SpotDetailErrorKind
import jp.soldario.userapp.domain.usecase.vts.VtsError
import jp.soldario.userapp.domain.usecase.vts.VtsSpotDetailModel
import jp.soldario.userapp.domain.usecase.vts.VtsUseCase
import jp.soldario.userapp.domain.usecase.vts.VtsUseCase.VtsEvent
import jp.soldario.userapp.domain.usecase.vts.VtsViewState
import jp.soldario.userapp.util.extentions.update
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale
import app.binding.adapter.toLatLng

class VtsActivityViewModel(
    private val resources: StringResources,
    private val useCase : VtsUseCase
): ViewModel() {

    companion object
    /**
     * Backing store for state; it starts from a default VtsUiState and is only written inside this
     * class through update.
     */
    private val mutableState = MutableStateFlow( VtsUiState())
    /**
     * 画面描画に必要なStateKey
     */
    val state: StateFlow<VtsUiState> = mutableState.asStateFlow()

    /**
     *　view層へ変化を伝えるSharedFlow
     */
    private val events = MutableSharedFlow<ViewEvent>()
    /**
     * Created with no replay or buffer, so emit suspends until every current collector has taken
     * the event, and an event emitted while nothing is collecting is dropped.
     */
    val eventFlow: SharedFlow<ViewEvent> = events.asSharedFlow()

    init {
        viewModelScope.launch {
            // distinctUntilChanged stops an equal consecutive domain state from running
            // handleDomainState again, which would re-emit the same markers or error dialog.
            // launchIn(this) makes the collector a child of this coroutine, so it is cancelled
            // with viewModelScope.
            useCase.viewState
                .map{ it.domainState }
                .distinctUntilChanged()
                .onEach { state ->
                    handleDomainState(state)
                }
                .launchIn(this)

            // The first spot load is requested only after the collector has been launched.
            useCase.loadSpots()
        }
    }

    /**
     * Wraps a string resource id into a visible error label.
     */
    private fun textLabel(id: Int) =
        VtsUiState.ErrorLabel.Error(Text.fromResource(id))

    /**
     * Suspending because several branches emit events or call useCase.onEvent.
     */
    private suspend fun handleDomainState(viewState: VtsViewState) {
        when (viewState) {
            is VtsViewState.Loading -> {
                // Progress
                mutableState.update {
                    copy(progressVisibility = View.VISIBLE)
                }
            }

            is VtsViewState.Idle -> {
                // Location errors, server timeouts and unauthorized errors each map to a visible
                // Error label with their own string resource.
                val errorLabel = when (val reason = viewState.error) {
                    // Location
                    is VtsError.LocationError -> when (reason) {
                        is VtsError.LocationError.PermissionDenied -> textLabel(ResourceIds.vtsErrorPermissionDenied)
                        is VtsError.LocationError.LocationDisabled -> textLabel(ResourceIds.vtsErrorLocationDisabled)
                        is VtsError.LocationError.LocationTimeout -> textLabel(ResourceIds.vtsErrorLocationTimeout)
                        is VtsError.LocationError.LocationUnavailable -> textLabel(ResourceIds.vtsErrorLocationUnavailable)
                    }
                    // Server
                    is VtsError.ServerError -> when (reason) {
                        is VtsError.ServerError.Timeout -> textLabel(ResourceIds.vtsErrorServerTimeout)
                        is VtsError.ServerError.Unauthorized -> textLabel(ResourceIds.vtsErrorUnauthorized)
                        is VtsError.ServerError.NoConnection -> {
                            // state.value still holds the previous label here, because the update
                            // below has not run yet. The label ends as ErrorLabelNone either way.
                            // The spot detail is cleared only when the previous label was
                            // something other than None.
                            if (state.value.errorLabel == VtsUiState.ErrorLabel.ErrorLabelNone) VtsUiState.ErrorLabel.ErrorLabelNone // Offline
                            else {
                                useCase.onEvent(VtsEvent.ClearSpotDetail.INSTANCE)

                                VtsUiState.ErrorLabel.ErrorLabelNone
                            }
                        }
                    }

                    is VtsError.Unknown -> {
                        // Close(false) is sent only when no label was showing. For example, a
                        // first Unknown error with label None sends Close and sets the label to
                        // Hidden. A second Unknown error then finds Hidden and sends nothing more.
                        if (state.value.errorLabel == VtsUiState.ErrorLabel.ErrorLabelNone) {
                            useCase.onEvent(VtsEvent.Close(false))
                        }
                        VtsUiState.ErrorLabel.ErrorLabelHidden
                    }
                }

                // Every Idle state hides the progress indicator and shows the filter button only
                // for premium users.
                mutableState.update {
                    copy(
                        canShowFilterButton = viewState.isPremiumUser,
                        progressVisibility = View.GONE,
                        errorLabel = errorLabel
                    )
                }

                // Markers are rebuilt from the whole spot list on every Idle state, and each item
                // gets the premium flag.
                events.emit(
                    ViewEvent.ShowSpotMarkers(
                        viewState.spotList.map { vtsSpotModel ->
                            VtsSpotMarkerItem.from( vtsSpotModel, viewState.isPremiumUser)
                        }
                    )
                )
            }

            is VtsViewState.SpotDetail -> {
                // While a detail is shown, the current-location button is hidden; clearSpotDetail
                // makes it visible again.
                mutableState.update {
                    copy(
                        progressVisibility = View.GONE,
                        spotLayout = buildFilterInfo(viewState.spotDetail),
                        currentLocationButtonVisibility = View.GONE
                    )
                }
            }

            is VtsViewState.SpotDetailError -> {
                // The spot layout falls back to default before the dialog is requested, so no
                // stale detail stays on screen.
                mutableState.update {
                    copy(
                        progressVisibility = View.GONE,
                        spotLayout = VtsUiState.SpotLayout.SpotLayoutDefault
                    )
                }
                events.emit(ViewEvent.ShowErrorDialog(toFilterLabelRes(viewState.error)))
            }

            is VtsViewState.Closed -> {
                // Do nothing
            }
        }
    }

    /**
     * Maps each detail error kind to a general network, server or generic message resource.
     */
    private fun toFilterLabelRes(kind: SpotDetailErrorKind): Int = when (kind) {
        is SpotDetailErrorKind.Offline -> ResourceIds.errorNetwork
        is SpotDetailErrorKind.ServerFailure -> ResourceIds.errorServer
        is SpotDetailErrorKind.Unknown -> ResourceIds.errorGeneric
    }

    /**
     * The date pattern comes from string resources, and the result is lowercased with Locale.ROOT
     * so the output does not depend on the device locale.
     */
    private fun buildFilterInfo(detail: VtsSpotDetailModel): VtsUiState.SpotLayout {
        val dateText = detail.updateTime
            .format(DateTimeFormatter.ofPattern(resources.getString(ResourceIds.vtsUpdateTimeFormat)))
            .lowercase(Locale.ROOT)
        val updateText = Text.formatResource(ResourceIds.vtsUpdateTime, dateText)
        val addressText = Text.fromMultilingual(detail.address)

        // With no route distance, the layout carries only the update time and address and has no
        // transit or walking text.
        val meters = detail.routeMeters
            ?: return VtsUiState.SpotLayout.NormalUser(updateDateTimeText = updateText, addressText = addressText)

        // Once a distance is present, routeMinutes must be non-null, or checkNotNull throws
        // IllegalStateException.
        val minutes = checkNotNull(detail.routeMinutes)
            // The transit time is shown as the min–max bounds of the range that FilterRange picks
            // for it, not as the raw minutes.
            val range = FilterRange.findRange(detail.transitMinutes)
            val transitText = Text.formatResource(ResourceIds.vtsTransitMinutesRange, range.minTransitMinutes, range.maxTransitMinutes)

            // The threshold is 2000 meters. For example, 1500 meters gives DistanceShort with
            // walking distance and minutes, while 2000 or more gives DistanceLong without walking
            // text.
            return if (meters < 2_000) {
                VtsUiState.SpotLayout.SpotLayoutBase.DistanceShort(
                    transitIntervalText = transitText,
                    updateDateTimeText = updateText,
                    walkingRouteDistanceText = Text.formatResource(ResourceIds.vtsDistanceMeters, meters),
                    walkingRouteMinuteText = Text.formatResource(ResourceIds.vtsRouteMinutes, minutes),
                    addressText = addressText
                )
            } else {
                VtsUiState.SpotLayout.SpotLayoutBase.DistanceLong(
                    transitIntervalText = transitText,
                    updateDateTimeText = updateText,
                    addressText = addressText
                )
            }
    }

    /**
     * Click Events
     */
    fun onMapReady(){
        // The first camera jump happens without animation; onClickCurrentLocation below animates
        // the move.
        viewModelScope.launch {
            updateLocationToCurrentLocation(isAnimate = false)
        }
    }

    fun onClickCurrentLocation() {
        viewModelScope.launch {
            updateLocationToCurrentLocation(isAnimate = true)
        }
    }

    /**
     * Order matters: the label is hidden locally first, then Close(true) is sent, and only then is
     * premium status checked again.
     */
    fun onClickErrorLabelClose(){
        viewModelScope.launch {
            mutableState.update { copy(errorLabel = VtsUiState.ErrorLabel.ErrorLabelHidden) }
            useCase.onEvent(VtsEvent.Close(true))
            useCase.checkPremium()
        }
    }

    fun onClickFilter() {
        viewModelScope.launch {
            events.emit(ViewEvent.ShowFilter)
        }
    }

    /**
     * No state is changed here. The detail or its error comes back through viewState as SpotDetail
     * or SpotDetailError.
     */
    fun onClickSpotMarker(item: VtsSpotMarkerItem) {
        viewModelScope.launch {
            useCase.loadSpotDetail(item.vtsId)
        }
    }

    fun onClickSoldarioPremium() {
        viewModelScope.launch {
            events.emit(ViewEvent.ShowSoldarioPremium)
        }
    }
    fun onClickVtsDetailClose(){
        viewModelScope.launch {
            clearSpotDetail()
        }
    }

    fun onClickVtsInformation() {
        viewModelScope.launch {
            events.emit(ViewEvent.ShowVtsInformation)
        }
    }

    fun onClickVtsSpotReview() {
        viewModelScope.launch {
            useCase.close()
        }
    }

    /**
     * A map gesture dismisses an open detail. With the default layout nothing happens, which
     * avoids an extra refresh.
     */
    fun onMapActioned(){
        viewModelScope.launch {
            when (state.value.spotLayout){
                VtsUiState.SpotLayout.SpotLayoutDefault -> Unit // Do nothing
                else -> clearSpotDetail()
            }
        }
    }

    /**
     * The nearby results arrive through the viewState collector like any other domain state.
     */
    fun updateSpotLocation(location: LatLng) {
        viewModelScope.launch {
            useCase.searchNearby(location)
        }
    }

    /**
     * The UI is reset and ClearSpotDetail is emitted before the use case refreshes, so the view
     * drops the detail before new data arrives.
     */
    private suspend fun clearSpotDetail() {
        mutableState.update {
            copy(
                spotLayout = VtsUiState.SpotLayout.SpotLayoutDefault,
                currentLocationButtonVisibility = View.VISIBLE
            )
        }
        events.emit(ViewEvent.ClearSpotDetail)
        useCase.refresh()
    }

    private suspend fun updateLocationToCurrentLocation(isAnimate: Boolean) {
        // resume returns a nullable location; when it is null, no camera event is emitted.
        useCase.resume()?.let { location -> events.emit(ViewEvent.CameraMove(location.toLatLng(), isAnimate)) }
    }

    /**
     * ViewEvents
     */
    sealed interface ViewEvent {
        /**
         * Carries the full marker list to draw; it is sent on every Idle state.
         */
        data class ShowSpotMarkers(val itemList: List<VtsSpotMarkerItem>): ViewEvent

        /**
         * Moves the map camera to the given location; isAnimate decides whether the move is
         * animated or immediate.
         */
        data class CameraMove(
            val location: LatLng,
            val isAnimate: Boolean
        ): ViewEvent

        /**
         * messageId is a string resource id chosen by toFilterLabelRes.
         */
        data class ShowErrorDialog(val messageId: Int) : ViewEvent

        object ShowSoldarioPremium: ViewEvent
        object ShowVtsInformation: ViewEvent
        object ShowFilter: ViewEvent
        /**
         * Tells the view to remove its spot detail; it is emitted only from clearSpotDetail.
         */
        object ClearSpotDetail : ViewEvent
    }
}
