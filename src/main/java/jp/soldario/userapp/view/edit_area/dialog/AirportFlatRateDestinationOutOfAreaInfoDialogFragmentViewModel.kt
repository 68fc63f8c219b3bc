/*
 * Turns the dialog's cancel, send and FAQ presses into one-shot events for the view, sending the
 * out-of-area info through the use case. Each on...Action method emits an Action into a shared
 * flow that the init block collects with mapLatest for the life of viewModelScope. Sending turns
 * isLoading on and then off in uiState, then emits cancel and completion events on success or a
 * failure event on error.
 */
package jp.soldario.userapp.view.edit_area.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.soldario.userapp.util.extentions.update
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import usecase.OutOfAreaInfoSender

class AirportFlatRateDestinationOutOfAreaInfoDialogFragmentViewModel(
    private val useCase: OutOfAreaInfoSender,
) : ViewModel() {

    data class ViewState(
        val isLoading: Boolean = false,
    )

    private val state = MutableStateFlow(ViewState())

    val uiState: StateFlow<ViewState> = state.asStateFlow()

    sealed interface Action {
        object CancelAction : Action
        object SendAction : Action
        object FaqAction : Action
    }

    /**
     * Has no replay or buffer, so each emit from the on...Action methods suspends until the init
     * collector takes it.
     */
    private val actions = MutableSharedFlow<Action>()

    /**
     * Like the other event flows, keeps no replay, so events emitted while nothing collects them
     * are lost.
     */
    private val cancelEvents = MutableSharedFlow<Unit>()
    val cancelEventsFlow = cancelEvents.asSharedFlow()

    private val faqEvents = MutableSharedFlow<Unit>()
    val faqEventsFlow = faqEvents.asSharedFlow()

    private val sendCompleted = MutableSharedFlow<Unit>()
    val sendCompletedFlow = sendCompleted.asSharedFlow()

    private val sendFailed = MutableSharedFlow<Unit>()
    val sendFailedFlow = sendFailed.asSharedFlow()

    init {
        // mapLatest cancels the handling of an earlier action when a new one arrives, so a cancel
        // or FAQ press during a send stops that send's block.
        actions.mapLatest {
            when (it) {
                Action.SendAction -> {
                    state.update { copy(isLoading = true) }
                    runCatching { useCase.send() }
                        .onSuccess {
                            state.update { copy(isLoading = false) }
                            // On success the view gets a cancel event before the completion event.
                            cancelEvents.emit(Unit)
                            sendCompleted.emit(Unit)
                        }.onFailure {
                            state.update { copy(isLoading = false) }
                            sendFailed.emit(Unit)
                        }
                }

                Action.CancelAction -> {
                    cancelEvents.emit(Unit)
                }

                Action.FaqAction -> {
                    faqEvents.emit(Unit)
                }
            }
        }.launchIn(viewModelScope)
    }

    fun onCancelAction() {
        viewModelScope.launch {
            actions.emit(Action.CancelAction)
        }
    }

    fun onFaqAction() {
        viewModelScope.launch {
            actions.emit(Action.FaqAction)
        }
    }

    fun onSendAction() {
        viewModelScope.launch {
            actions.emit(Action.SendAction)
        }
    }

}
