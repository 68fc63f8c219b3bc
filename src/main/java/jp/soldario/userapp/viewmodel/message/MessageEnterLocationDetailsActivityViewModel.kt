/*
 * Drives a screen where the user types location detail text and sends it. UI calls become Actions
 * on a private shared flow, and one collector turns them into either a new UiModel state or a
 * Close effect. A second collector watches the use case's filteredFlow: Idle sets label placement
 * from the model's language and Ready closes the screen. The use case is refreshed only after both
 * collectors are launched.
 */
package jp.soldario.userapp.viewmodel.message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.DpConverter
import app.core.StringResources
import jp.soldario.userapp.domain.usecase.message.ReserveState
import jp.soldario.userapp.util.extentions.update
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.message.repository.MessageFilter
import app.di2.ResourceIds
import app.map.state.Dimension

class MessageEnterLocationDetailsActivityViewModel(
    private val resources: StringResources,
    private val useCase: MessageFilter,
) : ViewModel() {

    private val mutableUiState = MutableStateFlow(UiModel())
    val uiState = mutableUiState.asStateFlow()

    private val effectChannel = MutableSharedFlow<Effect>()
    val effects = effectChannel.asSharedFlow()

    private val actionChannel = MutableSharedFlow<Action>()
    private val actions = actionChannel.asSharedFlow()

    init {
        viewModelScope.launch {
            actions
                .onEach { action ->
                    when (action) {
                        is Action.AfterTextChangedLocationDetail -> {
                            // The send button is re-evaluated on every edit by passing the new
                            // text to useCase.matches, so it always reflects the latest text.
                            mutableUiState.update {
                                copy(
                                    locationDetail = action.text,
                                    sendButtonEnabled = useCase.matches(action.text)
                                )
                            }
                        }
                        Action.Send -> {
                            // Reads the current state snapshot. With detail "3F" and label L,
                            // Prefixed yields L + " " + "3F" and Suffixed yields "3F" + L with no
                            // space; `suffix` holds the label in both cases.
                            val value = uiState.value
                            val suffix = resources.getString(ResourceIds.locationDetailLabel)
                            val result = when (value.localeType) {
                                is UiModel.LocaleType.Prefixed -> suffix + " " + value.locationDetail
                                is UiModel.LocaleType.Suffixed -> value.locationDetail + suffix
                            }
                            effectChannel.emit(Effect.Close(result))
                        }
                    }
                }
                .launchIn(this)

            // Runs alongside the action collector, launched as a separate child of the same scope.
            useCase
                .filteredFlow
                .onEach { value ->
                    when (value) {
                        is ReserveState.Idle -> {
                            mutableUiState.update {
                                // Japanese models get the label after the text (Suffixed); all
                                // others get it before (Prefixed).
                                val isJa = value.model.isJapanese
                                copy(
                                    localeType = if (isJa)
                                        UiModel.LocaleType.Suffixed
                                    else
                                        UiModel.LocaleType.Prefixed
                                )
                            }
                        }
                        is ReserveState.Ready -> {
                            // Ready closes the screen with an empty detail string rather than the
                            // typed text.
                            effectChannel.emit(Effect.Close(""))
                        }
                        else -> {
                        }
                    }
                }
                .launchIn(this)

            useCase.refresh()
        }
    }

    /**
     * Processed by the action collector set up in init, not handled directly here.
     */
    fun onClickSend() {
        viewModelScope.launch {
            actionChannel.emit(Action.Send)
        }
    }

    /**
     * The CharSequence is converted to a String before it is emitted.
     */
    fun onLocationDetailAfterTextChanged(text: CharSequence) {
        viewModelScope.launch {
            actionChannel.emit(Action.AfterTextChangedLocationDetail(text.toString()))
        }
    }

    /**
     * Starts with empty text, a disabled send button and Suffixed placement until an Idle state
     * says otherwise.
     */
    data class UiModel(
        val locationDetail: String = "",
        val sendButtonEnabled: Boolean = false,
        val localeType: LocaleType = LocaleType.Suffixed
    ) {
        /**
         * The two placements mirror each other: Prefixed uses start margin 8 and end 0, Suffixed
         * uses start 0 and end 8.
         */
        sealed interface LocaleType {
            val marginStart: Int
            val marginEnd: Int

            object Prefixed : LocaleType {
                override val marginStart = 8
                override val marginEnd = 0
                val icon: Dimension? = Dimension.factory.ofDp(DpConverter.dpFromInt(72))
            }

            object Suffixed : LocaleType {
                override val marginStart = 0
                override val marginEnd = 8
                val icon: Dimension? = Dimension.factory.ofDp(DpConverter.dpFromInt(48))
            }
        }
    }

    /**
     * Close carries the composed location text, or an empty string when triggered by Ready.
     */
    sealed interface Effect {
        data class Close(val locationDetail: String) : Effect
    }

    /**
     * Actions are only created inside this class, by the two public handlers.
     */
    sealed interface Action {
        data class AfterTextChangedLocationDetail(val text: String) : Action
        object Send : Action
    }
}
