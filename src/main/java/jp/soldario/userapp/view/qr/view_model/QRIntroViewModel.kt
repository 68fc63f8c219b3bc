/*
 * Backs the QR intro screen: on creation it loads the saved never-ask flag and the message text
 * from the use case into one UiState, and routes clicks through a private action stream that a
 * single collector handles. Never-ask clicks flip and save the flag; camera-start clicks are
 * forwarded to cameraStart for the view to observe.
 */
package jp.soldario.userapp.view.qr.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.soldario.userapp.domain.model.ui.Text
import jp.soldario.userapp.util.extentions.update
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.binding.util.ClickAction
import jp.soldario.userapp.domain.usecase.qr_intro.QRIntroFragmentUseCase

class QRIntroViewModel(private val useCase: QRIntroFragmentUseCase) : ViewModel() {
    private val mutableUiState = MutableStateFlow(UiState())
    internal val uiState = mutableUiState.asStateFlow()

    private val mutableAction = MutableSharedFlow<Action>()
    private val action: SharedFlow<Action> = mutableAction

    /**
     * With no replay, a Unit emitted while nothing collects cameraStart is dropped, so the view
     * must be collecting when the button is pressed.
     */
    private val mutableCameraStart = MutableSharedFlow<Unit>()
    internal val cameraStart: SharedFlow<Unit> = mutableCameraStart

    internal data class UiState(
        val isNeverAsk: Boolean = false,
        val messageText: Text = Text.factory()
    )

    enum class Action {
        None, OnNeverAskClick, OnCameraStartClick
    }

    /**
     * perform is not suspending, so it launches in viewModelScope to emit into the action stream.
     */
    val onClickQRCameraStartButtonListener: ClickAction = object : ClickAction {
        override fun perform() {
            viewModelScope.launch {
                mutableAction.emit(Action.OnCameraStartClick)
            }
        }
    }

    fun onNeverAskClick() {
        viewModelScope.launch {
            mutableAction.emit(Action.OnNeverAskClick)
        }
    }

    init {
        viewModelScope.launch {
            // 非同期で画面の必要な情報を取得し、一度にuiStateへセットする。
            mutableUiState.value = UiState(
                isNeverAsk = useCase.loadQrIntroFlag(),
                messageText = useCase.getMessageTextFromStringResources()
            )
        }
        action.onEach { action ->
            when (action) {
                Action.OnNeverAskClick -> {
                    // The new flag is the negation of the current state: false becomes true, which
                    // is saved and then written into the state.
                    val isNeverAsk = !mutableUiState.value.isNeverAsk
                    useCase.saveQrIntroFlag(isNeverAsk)
                    mutableUiState.update { copy(isNeverAsk = isNeverAsk) }
                }
                Action.OnCameraStartClick -> mutableCameraStart.emit(Unit)
                else -> {}
            }
        }.launchIn(viewModelScope)
    }
}
