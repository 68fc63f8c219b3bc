/*
 * Keeps the never-ask checkbox state for the disclaimer dialog and turns its clicks into use-case
 * calls and a close signal. Click methods push events into a shared flow that one collector,
 * started in init, handles in arrival order. Next saves the checkbox value and clears through the
 * use case before signalling, while navigation only signals.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.soldario.userapp.util.extentions.update
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import usecase.ReservationDisclaimerUseCase

class ReservationDisclaimerDialogFragmentViewModel(
    private val useCase: ReservationDisclaimerUseCase
) : ViewModel() {

    data class ViewState (
        val isNeverAsk: Boolean = false
    )

    private val mutableState = MutableStateFlow(ViewState())
    val state : StateFlow<ViewState> = mutableState.asStateFlow()


    sealed class Event {
        object NextClick : Event()
        object NavigationClick : Event()
        data class CheckBoxClick(val isChecked: Boolean) : Event()
    }

    /**
     * Neither flow replays or buffers, so emit waits for a subscriber to take the value, and a
     * value emitted with no subscriber is lost.
     */
    private val eventChannel = MutableSharedFlow<Event>()
    private val effectChannel = MutableSharedFlow<Unit>()
    val effects = effectChannel.asSharedFlow()

    init {
        eventChannel
            .onEach { event ->
                when (event) {
                    Event.NextClick -> {
                        // Reads the checkbox value current when the event is handled, so a
                        // checkbox event handled earlier is already reflected.
                        useCase.saveNeverAsk(isNeverAskIt =  state.value.isNeverAsk)
                        useCase.clear()
                        // Signals only after saving and clearing, so the dialog closes once both
                        // calls have returned.
                        effectChannel.emit(Unit)
                    }
                    Event.NavigationClick -> {
                        effectChannel.emit(Unit)
                    }
                    is Event.CheckBoxClick -> {
                        mutableState.update { copy(isNeverAsk = event.isChecked) }
                    }
                }
            }
            .launchIn(viewModelScope)
        // Called once per view model instance, after the event collector has been launched.
        useCase.load()
    }

    fun onNextClick () {
        // Each handler launches its own coroutine so callers never suspend while the event waits
        // for the collector.
        viewModelScope.launch { eventChannel.emit(Event.NextClick) }
    }
    fun onCheckBoxClick (isChecked : Boolean) {
        viewModelScope.launch { eventChannel.emit(Event.CheckBoxClick(isChecked = isChecked)) }
    }
    fun onNavigationClick () {
        viewModelScope.launch { eventChannel.emit(Event.NavigationClick) }
    }
}
