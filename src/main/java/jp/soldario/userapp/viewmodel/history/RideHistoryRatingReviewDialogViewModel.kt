/*
 * Holds the rating shown in a review dialog and reports it when the user sends the review. The
 * constructor's rating replaces the default of 0 in init. UI actions pass through an internal
 * shared flow to a collector started in init, which writes each new rating into the state.
 * onClickSendReview emits an event carrying whatever rating the state holds at that moment.
 */
package jp.soldario.userapp.viewmodel.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class RideHistoryRatingReviewDialogViewModel constructor(
    private val initialRating: Float
) : ViewModel() {

    // MARK: Event

    sealed interface Event {

        // MARK: SendReview

        data class SendReview(val rating: Float) : Event

    }

    /**
     * With no replay or buffer, an event emitted while nothing collects eventFlow is dropped, so
     * the UI must be collecting before send is clicked.
     */
    private val events = MutableSharedFlow<Event>()

    val eventFlow: SharedFlow<Event> = events.asSharedFlow()

    // MARK: UiState

    data class UiState(
        val rating: Float = 0F
    )

    private val mutableUiState = MutableStateFlow(UiState())

    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    // MARK: Action

    sealed interface Action {
        data class OnChangeSrbRating(val rating: Float) : Action
    }

    val onAction: (Action) -> Unit = { action ->
        viewModelScope.launch {
            actions.emit(action)
        }
    }

    /**
     * Declared after onAction, but that lambda reads it only when invoked, after construction has
     * finished.
     */
    private val actions = MutableSharedFlow<Action>()
    private val actionFlow: SharedFlow<Action> = actions.asSharedFlow()

    fun onClickSendReview() {
        viewModelScope.launch {
            // The rating is read when the coroutine runs, so it reflects any change already
            // applied by the action collector.
            events.emit(Event.SendReview(uiState.value.rating))
        }
    }

    // MARK: Initializer

    init {
        mutableUiState.update {
            it.copy(rating = initialRating)
        }
        // Each OnChangeSrbRating overwrites the rating; for example, moving from 3.0 to 4.5 stores
        // 4.5.
        actionFlow.onEach { action ->
            when (action) {
                is Action.OnChangeSrbRating -> {
                    mutableUiState.update {
                        it.copy(rating = action.rating)
                    }
                }
            }
        }.launchIn(viewModelScope)
    }


    // MARK: Factory

    fun interface Factory {
        /**
         * Supplies the initial rating that init copies into the state.
         */
        fun create(rating: Float): RideHistoryRatingReviewDialogViewModel
    }
}
