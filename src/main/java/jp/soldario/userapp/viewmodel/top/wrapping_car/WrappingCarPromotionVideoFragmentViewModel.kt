/*
 * Turns SoldarioPlayerView events into screen state and a one-shot end signal.
 * onPlayerStateChanged sets the loading flag in uiState and, on end or error, emits on
 * endEventFlow. Both flows are written only from viewModelScope coroutines.
 */
package jp.soldario.userapp.viewmodel.top.wrapping_car

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import jp.soldario.userapp.view.common.video.SoldarioPlayerView
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class WrappingCarPromotionVideoFragmentViewModel : ViewModel() {
    private val viewState = MutableStateFlow(ViewState())
    val uiState = viewState.asStateFlow()

    /**
     * With no replay or buffer, an end emitted while nothing collects is dropped, and emit waits
     * until each active collector has received it.
     */
    private val endEvents = MutableSharedFlow<Unit>()
    val endEventFlow = endEvents.asSharedFlow()

    fun end() {
        viewModelScope.launch {
            endEvents.emit(Unit)
        }
    }

    fun isLoading(isLoading: Boolean) {
        viewModelScope.launch { viewState.update { it.copy(isLoading = isLoading) } }
    }

    fun onPlayerStateChanged(state: SoldarioPlayerView.PlayerEvent) {
        when (state) {
            SoldarioPlayerView.PlayerEvent.Idle -> {
                isLoading(true)
            }
            // Buffering leaves the loading flag as it was.
            SoldarioPlayerView.PlayerEvent.Buffering -> {
            }
            SoldarioPlayerView.PlayerEvent.Ready -> {
                isLoading(false)
            }
            // An error closes the video the same way a normal end does, so the screen gets a
            // single end signal for both.
            SoldarioPlayerView.PlayerEvent.Ended,
            is SoldarioPlayerView.PlayerEvent.Error -> {
                end()
            }
        }
    }

    data class ViewState(
        val isLoading: Boolean = false
    )
}
