/*
 * Connects a filter dialog to VtsFilterSource. The selected range in the UI state is written only
 * from the source's vtsFilterFlow, and each range click only asks the source to apply a range. A
 * click therefore shows up in state only after the source emits the new range. The close click
 * goes out separately as a one-shot event on eventFlow.
 */
package jp.soldario.userapp.viewmodel.vts

import vts.FilterDialogUiState
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.vts.filter.VtsFilterSource
import jp.soldario.userapp.domain.model.vts.FilterRange

class VtsFilterDialogViewModel(
    private val useCase: VtsFilterSource
) : ViewModel() {
    interface Event {
        object Close : Event
    }

    private val mutableState = MutableStateFlow(FilterDialogUiState())
    val state = mutableState.asStateFlow()

    /**
     * With no replay and no buffer, a Close emitted while nothing collects eventFlow is lost, and
     * emit waits until the current collectors receive it.
     */
    private val events = MutableSharedFlow<Event>()
    val eventFlow = events.asSharedFlow()

    init {
        useCase.vtsFilterFlow.onEach {
            // Maps each domain FilterRange to the matching dialog option and keeps the rest of the
            // state; collection stops when viewModelScope is cleared.
            mutableState.update { state ->
                state.copy(
                    filterRange = when (it) {
                        FilterRange.RANGE_1 -> FilterDialogUiState.FilterRange2.Range1Option
                        FilterRange.RANGE_2 -> FilterDialogUiState.FilterRange2.Range2Option
                        FilterRange.RANGE_3 -> FilterDialogUiState.FilterRange2.Range3Option
                        FilterRange.RANGE_4 -> FilterDialogUiState.FilterRange2.Range4Option
                    }
                )
            }
        }.launchIn(viewModelScope)
    }

    fun onClickFilterRange1() {
        viewModelScope.launch {
            useCase.applyVtsFilter(FilterRange.RANGE_1)

        }
    }

    fun onClickFilterRange2() {
        viewModelScope.launch {
            useCase.applyVtsFilter(FilterRange.RANGE_2)
        }
    }

    fun onClickFilterRange3() {
        viewModelScope.launch {
            useCase.applyVtsFilter(FilterRange.RANGE_3)
        }
    }

    fun onClickFilterRange4() {
        viewModelScope.launch {
            useCase.applyVtsFilter(FilterRange.RANGE_4)
        }
    }

    fun onClickClose() {
        viewModelScope.launch {
            events.emit(Event.Close)
        }
    }
}
