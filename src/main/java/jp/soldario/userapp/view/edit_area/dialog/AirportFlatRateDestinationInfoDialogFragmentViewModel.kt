/*
 * View model for a dialog that loads whether the user is premium and then lets the user trigger
 * loading the flat-rate fee list. Its single piece of state is a StateFlow holding the loading
 * flag and the premium flag. The public action methods emit into a private shared flow, and one
 * collector started in the second init block turns each action into finish, success or error
 * events.
 */
package jp.soldario.userapp.view.edit_area.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.soldario.userapp.util.extentions.update
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import jp.soldario.userapp.domain.usecase.airport_flat_rate_destination.AirportFlatRateDestinationInfoDialogFragmentUseCase

internal class AirportFlatRateDestinationInfoDialogFragmentViewModel(private val useCase: AirportFlatRateDestinationInfoDialogFragmentUseCase) :
    ViewModel() {

    sealed class Event {
        object NavigationClick : Event()
        object SendAction : Event()
    }

    /**
     * isPremium is private and is read through isPremiumState, but copy can still set it.
     */
    data class ViewState(val isLoading: Boolean = false, private val isPremium: Boolean = false) {
        val isPremiumState: Boolean
            get() {
                return isPremium
            }
    }

    private val state = MutableStateFlow(ViewState())
    val uiState = state.asStateFlow()

    fun onNavigationClick() {
        viewModelScope.launch {
            actions.emit(Event.NavigationClick)
        }
    }
    fun onSendAction() {
        viewModelScope.launch {
            actions.emit(Event.SendAction)
        }
    }

    /**
     * With no replay or buffer, emit waits for the collector below, and events emitted while
     * nothing collects are dropped.
     */
    private val actions = MutableSharedFlow<Event>()
    init {
        viewModelScope.launch {
            // The loading flag stays set until isPremium returns.
            state.update { copy(isLoading = true) }

            val isPremiumUser = useCase.isPremium()
            state.update { copy(isLoading = false, isPremium = isPremiumUser) }
        }
    }

    // event
    private val finishEvents = MutableSharedFlow<Unit>()
    internal val finishEventsFlow = finishEvents.asSharedFlow()

    private val successEvents = MutableSharedFlow<Unit>()
    internal val successEventsFlow = successEvents.asSharedFlow()

    private val errorEvents = MutableSharedFlow<Unit>()
    internal val errorEventsFlow = errorEvents.asSharedFlow()

    init {
        // onEach handles actions one at a time, so a second SendAction waits until the first one's
        // loading finishes.
        actions.onEach {
            when (it) {
                Event.SendAction -> {
                    state.update { copy(isLoading = true) }
                    // runCatching turns any thrown failure into an error event, and the dialog
                    // stays open; on success, observers get the success event before the finish
                    // event.
                    runCatching { useCase.loadFlatRateFeeList() }.apply {
                        if (isSuccess) {
                            state.update { copy(isLoading = false) }
                            successEvents.emit(Unit)
                            finishEvents.emit(Unit)
                        } else {
                            state.update { copy(isLoading = false) }
                            errorEvents.emit(Unit)
                        }
                    }
                }
                Event.NavigationClick -> {
                    // Navigation closes the dialog without a success or error event.
                    finishEvents.emit(Unit)
                }
            }
        }.launchIn(viewModelScope)
    }
}
