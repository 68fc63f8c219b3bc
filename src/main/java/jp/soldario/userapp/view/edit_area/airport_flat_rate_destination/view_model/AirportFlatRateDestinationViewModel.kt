/*
 * Loads the airport flat-rate destination tabs and turns user actions into one-time events for the
 * screen. Init sets loading, then either fetches the destination list or fills the tabs from an
 * empty list, and publishes the result in uiState. The UI calls action, which feeds actionChannel;
 * a pipeline started in init handles each action by emitting either a destination pair or a back
 * signal on shared flows.
 */
package jp.soldario.userapp.view.edit_area.airport_flat_rate_destination.view_model

import jp.soldario.userapp.domain.usecase.airport_flat_rate_destination.AirportFlatRateDestinationUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.soldario.userapp.domain.model.AreaSectionId
import jp.soldario.userapp.domain.model.place.FlatRateDestinationPlace
import jp.soldario.userapp.state.OrderType
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import ride.destination.AirportFlatRateDestination
import ride.destination.TabItems

class AirportFlatRateDestinationViewModel(
    private val orderType: OrderType,
    private val areaSectionId: AreaSectionId?,
    private val useCase: AirportFlatRateDestinationUseCase,
) : ViewModel() {

    /**
     * Builds the view model with the per-screen order type and optional area section.
     */
    interface Factory {
        fun create(
            orderType: OrderType,
            areaSectionId: AreaSectionId?,
        ): AirportFlatRateDestinationViewModel
    }

    sealed interface Action {
        data class OnAirportFlatRateClick(
            val item: AirportFlatRateDestination,
        ) : Action

        object OnBack : Action
    }

    /**
     * Launches a coroutine for each call, so non-suspending UI code can send actions into the
     * suspending channel.
     */
    val action: (Action) -> Unit = { action ->
        viewModelScope.launch {
            actionChannel.emit(action)
        }
    }

    // ui state
    private val state = MutableStateFlow(ViewState())
    val uiState = state.asStateFlow()

    // action flow
    private val actionChannel = MutableSharedFlow<Action>()

    data class ViewState(
        val isLoading: Boolean = false,
        val uiModels: List<TabItems> = emptyList(),
    )

    /**
     * Carries the built place model together with the clicked item's isTargetArea flag.
     */
    private val destinationChannel = MutableSharedFlow<Pair<FlatRateDestinationPlace, Boolean>>()
    val destinationFlow = destinationChannel.asSharedFlow()

    private val nextChannel = MutableSharedFlow<Unit>()
    val nextFlow = nextChannel.asSharedFlow()

    init {
        // isLoading stays true until the fetch below completes.
        state.update { it.copy(isLoading = true) }

        // Only reservations with a known area section fetch destinations; every other case gets
        // empty tabs at once.
        if (orderType == OrderType.RESERVATION && areaSectionId != null) {
            viewModelScope.launch {
                val places = useCase.getAirportFlatRateList(areaSectionId = areaSectionId)
                state.update {
                    it.copy(
                        isLoading = false,
                        uiModels = TabItems.toTabItems(places),
                    )
                }
            }
        } else {
            state.update {
                it.copy(
                    isLoading = false,
                    uiModels = TabItems.toTabItems(emptyList()),
                )
            }
        }

        // mapLatest cancels the handling of an earlier action if it is still suspended when a
        // newer one arrives.
        actionChannel.mapLatest { action ->
            when (action) {
                is Action.OnAirportFlatRateClick -> {
                    destinationChannel.emit(
                        useCase.createPlaceModel(action.item.reserveTypeId) to action.item.isTargetArea
                    )
                }

                is Action.OnBack -> {
                    // Unit only signals that the screen should move on.
                    nextChannel.emit(Unit)
                }
            }
        }.launchIn(viewModelScope)
    }

}
