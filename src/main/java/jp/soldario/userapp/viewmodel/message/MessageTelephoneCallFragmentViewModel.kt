/*
 * Keeps the screen state and one-shot effects for a view that shows a car number and reacts to a
 * call tap. A tap goes through onClickCall into the event flow, and the collector in init turns
 * CallClick into a DialerNavigation effect, which the UI collects through getEffects. In the same
 * init coroutine, updates from the injected MessageObserver replace carNumber in the UI state,
 * which getState exposes read-only.
 */
package jp.soldario.userapp.viewmodel.message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import app.message.repository.MessageObserver

@HiltViewModel
class MessageTelephoneCallFragmentViewModel @Inject constructor(
    private val useCase: MessageObserver
) :
    ViewModel() {
    /**
     * Starts with an empty carNumber and is written only by the update collector in init.
     */
    private val uiState = MutableStateFlow(UiModel())

    private val state = uiState.asStateFlow()

    data class UiModel(
        val carNumber: String = ""
    )

    /**
     * UIパーツからViewModelへの通知を行うためのイベント定義
     */
    sealed interface ViewEvent {
        object CallClick : ViewEvent
    }

    /**
     * ViewModelからUIパーツへの通知を行うためのイベント定義
     */
    sealed interface ViewEffect {
        object DialerNavigation : ViewEffect
    }

    /**
     * With no replay or buffer, emit suspends until every current collector takes the effect, and
     * an effect emitted while nothing collects is dropped rather than kept for a later subscriber.
     */
    private val effectChannel = MutableSharedFlow<ViewEffect>()
    private val effects = effectChannel.asSharedFlow()

    private val eventChannel = MutableSharedFlow<ViewEvent>()
    private val events = eventChannel.asSharedFlow()

    init {
        viewModelScope.launch {
            //イベントの購読
            events.onEach { event ->
                when (event) {
                    ViewEvent.CallClick -> {
                        effectChannel.emit(ViewEffect.DialerNavigation)
                    }
                }
            }.launchIn(this)
            useCase.getUpdateFlow().onEach { update ->
                uiState.update {
                    it.copy(
                        carNumber = update.carNumber
                    )
                }
            }.launchIn(this)
            // Called after both collectors are launched in the same coroutine.
            // The collectors launched above start only once this coroutine suspends, and observe
            // emits from the IO dispatcher into a flow that drops what no collector takes: yield lets
            // them subscribe first.
            yield()
            useCase.observe()
        }
    }

    //読み取り専用のフローを公開するゲッター
    fun getState(): StateFlow<UiModel> {
        return state
    }

    fun getEffects(): SharedFlow<ViewEffect> {
        return effects
    }

    //UIパーツがViewModelにイベントを通知するためのインターフェース
    fun onClickCall() {
        // Emitting in a coroutine keeps the click handler from suspending while the unbuffered
        // event flow waits for its collector.
        viewModelScope.launch {
            eventChannel.emit(ViewEvent.CallClick)
        }
    }
}
