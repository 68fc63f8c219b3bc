/*
 * Loads the template messages through MessageSource and shows them as list items in uiState, and
 * turns a tap on a template into a SendMessage effect for the screen. In init, one collector maps
 * template clicks to effects and another maps messageFlow results into state, where Success
 * replaces the list and Failure only goes to ErrorLogger. The load call comes after yield so that
 * both collectors are subscribed first. Clicks reach the first collector through
 * templateActionChannel, which has no replay, like the effect flow.
 */
package jp.soldario.userapp.viewmodel.message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import jp.soldario.userapp.domain.model.MessageId
import jp.soldario.userapp.domain.usecase.message.MessageQuickChatResult as MessageResult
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
import logging.ErrorLogger
import app.chat.ui.MessageTemplateListAdapter
import app.chat.ui.MessageTemplateListItem
import app.message.repository.MessageSource

class MessageQuickChatFragmentViewModel(
    private val useCase: MessageSource
) : ViewModel() {

    /**
     * Starts empty and changes only when messageFlow delivers a Success.
     */
    private val mutableUiState: MutableStateFlow<UiModel> = MutableStateFlow(UiModel())
    val uiState: StateFlow<UiModel> = mutableUiState.asStateFlow()

    /**
     * With no replay and no buffer, a SendMessage emitted while nothing collects sendMessageEvents
     * is lost.
     */
    private val sendMessageChannel = MutableSharedFlow<Effect>()
    val sendMessageEvents: SharedFlow<Effect> = sendMessageChannel.asSharedFlow()

    private val templateActionChannel = MutableSharedFlow<UiAction>()
    private val templateActions: SharedFlow<UiAction> = templateActionChannel.asSharedFlow()

    /**
     * Only OnItemClick is acted on, and every other TemplateAction is ignored.
     */
    val messageTemplateListAdapterUiAction: (MessageTemplateListAdapter.TemplateAction) -> Unit =
        {
            if (it is MessageTemplateListAdapter.TemplateAction.OnItemClick) {
                viewModelScope.launch {
                    templateActionChannel.emit(UiAction.ClickTemplateItem(it.item))
                }
            }
        }

    /**
     * Both collectors are started with launchIn, and have subscribed, before load() is called, so
     * the first result from messageFlow is not missed.
     */
    init {
        // Both collectors are launched as children of this coroutine, so they run until
        // viewModelScope is cancelled.
        viewModelScope.launch {
            templateActions.onEach { uiAction ->
                when (uiAction) {
                    is UiAction.ClickTemplateItem -> {
                        // The effect copies the tapped item's messageId and message text, so the
                        // screen does not need the list item itself.
                        sendMessageChannel.emit(Effect.SendMessage(uiAction.item.messageId, uiAction.item.message))
                    }
                }
            }.launchIn(this)

            // 定型文を取得
            useCase.messageFlow.onEach { result ->
                when (result) {
                    is MessageResult.Success -> {
                        // Each Success replaces the whole list with the converted messages rather
                        // than adding to it. For example, a second Success with two messages
                        // leaves exactly two items.
                        mutableUiState.update {
                            it.copy(templateListItems = MessageTemplateListItem.toListItems(result.messages))
                        }
                    }
                    is MessageResult.Failure -> ErrorLogger.log(result.error)
                }
            }.launchIn(this)

            // The collectors launched above start only once this coroutine suspends, and load emits
            // its result from the IO dispatcher into a flow that drops what no collector takes:
            // yield lets them subscribe first.
            yield()
            // UseCaseで定型文取得
            useCase.load()
        }
    }

    /**
     * The default empty list is what the screen shows until the first successful load.
     */
    data class UiModel(
        val templateListItems: List<MessageTemplateListItem> = emptyList()
    )

    sealed interface UiAction {
        data class ClickTemplateItem(val item: MessageTemplateListItem) : UiAction
    }

    sealed interface Effect {
        /**
         * メッセージを送信
         */
        data class SendMessage(val messageId: MessageId, val message: String) : Effect
    }

}
