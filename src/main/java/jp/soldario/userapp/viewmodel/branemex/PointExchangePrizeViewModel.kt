/*
 * Backs the prize exchange screen by merging what the user picks on screen with the exchange use
 * case's state into one observable UI model. It also turns a successful exchange into a one-off
 * navigation event. Loading starts as soon as the view model is created. Opening or cancelling the
 * confirmation changes only local input, and confirming starts the exchange with the currently
 * selected count.
 */
package jp.soldario.userapp.viewmodel.branemex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.branemex.PointExchangePrizeUseCase
import jp.soldario.userapp.domain.usecase.branemex.PrizeExchangeState
import jp.soldario.userapp.view.branemex.BraneMexDirections
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PointExchangePrizeViewModel(
    private val useCase: PointExchangePrizeUseCase
) : ViewModel() {

    /**
     * Holds only what the user picks on this screen; exchange data comes from the use case state,
     * so the two are kept apart and merged below.
     */
    private val userInput = MutableStateFlow(PointExchangePrizeUiModel.UserInput())
    /**
     * Recomputed whenever either the input or the use case state emits. Eagerly starts collecting
     * at creation, so the value is current before the screen observes it, and the initial model
     * carries the prize already held in the use case state.
     */
    val uiModel = combine(
            userInput,
            useCase.state
    )
    { input, state ->
        PointExchangePrizeUiModel(input, state)
    }
    .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
        PointExchangePrizeUiModel(prize = useCase.state.value.prize)
    )

    /**
     * With no replay, each navigation is sent once as an event rather than held as state that
     * would be re-delivered to a new collector.
     */
    private val navigationChannel = MutableSharedFlow<PointExchangePrizeUiEvent>()
    val navigation = navigationChannel.asSharedFlow()

    init {
        // Move on to the completion screen once the exchange has succeeded
        useCase.state.filterIsInstance<PrizeExchangeState.Success>()
                .onEach {
                    navigationChannel.emit(
                            PointExchangePrizeUiEvent.Directions(BraneMexDirections.PointExchangePrize.ToAfterExchange(it.url))
                    )
                }
                .launchIn(viewModelScope)

        // Runs in viewModelScope, so the load is cancelled if the view model is cleared first.
        viewModelScope.launch {
            useCase.load()
        }
    }

    fun onSearchQueryChange(url: String) {
        useCase.setSearchQuery(url)
    }

    fun selectExchangeCount(position: Int) {
        userInput.update {
            it.copy(selectedExchangeCountsPosition = position)
        }
    }

    fun reset() {
        useCase.reset()
    }

    fun onClickConfirmExchange() {
        userInput.update {
            it.copy(isConfirming = false)
        }

        // The confirmation flag is cleared before this launch, and the count is read from the
        // merged model's value at the moment of the click.
        viewModelScope.launch {
            useCase.exchange(uiModel.value.selectedCount)
        }
    }

    fun startConfirm() {
        userInput.update {
            it.copy(isConfirming = true)
        }
    }

    fun cancelConfirm() {
        userInput.update {
            it.copy(isConfirming = false)
        }
    }
}
