/*
 * Backs the reservation disclaimer dialog by turning button and checkbox clicks into actions that
 * a single collector handles in order. The checkbox updates the never-ask flag in the view state.
 * Cancel emits an event for the dialog to observe. Confirm passes the current flag to the use case
 * and records a confirm result in the shared app state. useCase.load() runs once, at construction.
 */
package jp.soldario.userapp.view.top.order_info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.soldario.userapp.state.AppState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import jp.soldario.userapp.state.DisclaimerResult
import usecase.NeverAskUseCase
import jp.soldario.userapp.util.extentions.update

class ReservationDisclaimerDialogFragmentViewModel(
    private val appState: AppState,
    private val useCase: NeverAskUseCase
) : ViewModel() {


    data class ViewState(
        val isNeverAsk: Boolean = false
    )

    sealed class Action {
        data class CheckBoxClick(val isChecked: Boolean) : Action()
        object CancelClick : Action()
        object ConfirmClick : Action()
    }


    /**
     * isNeverAsk starts false and only changes through a checkbox action.
     */
    private val mutableState = MutableStateFlow(ViewState())
    val state = mutableState.asStateFlow()


    /**
     * Without a buffer, each emit suspends until the collector started in init takes the action,
     * so actions are handled one at a time in click order.
     */
    private val actions = MutableSharedFlow<Action>()

    /**
     * Has no replay, so an event emitted while nothing is collecting is not delivered later.
     */
    private val mutableEvents = MutableSharedFlow<Unit>()
    val events = mutableEvents.asSharedFlow()

    init {
        actions.onEach { action ->
            when (action) {
                is Action.CheckBoxClick -> mutableState.update { copy(isNeverAsk = action.isChecked) }
                Action.CancelClick -> mutableEvents.emit(Unit)
                Action.ConfirmClick -> {
                    // Reads the flag at confirm time, so checking the box and then confirming
                    // calls execute(true).
                    useCase.execute(state.value.isNeverAsk)
                    appState.setDisclaimerResult(DisclaimerResult.CONFIRM)
                }
            }
        }.launchIn(viewModelScope)

        useCase.load()
    }


    /**
     * Emits from a new coroutine so the click handler returns without waiting for the action to be
     * processed.
     */
    fun onCheckBoxClick(checked: Boolean) {
        viewModelScope.launch {
            actions.emit(Action.CheckBoxClick(checked))
        }
    }

    fun onCancelClick() {
        viewModelScope.launch {
            actions.emit(Action.CancelClick)
        }
    }

    fun onConfirmClick() {
        viewModelScope.launch {
            actions.emit(Action.ConfirmClick)
        }
    }
}
