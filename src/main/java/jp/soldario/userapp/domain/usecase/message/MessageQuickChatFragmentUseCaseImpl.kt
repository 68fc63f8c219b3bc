/*
 * Fetches the quick-chat message list from the repository and turns it into domain models whose
 * texts follow the device language. load runs on the IO dispatcher and launches two collectors in
 * its own scope. One collector rebuilds the model in requestState whenever the language or the
 * fetched response changes. The other forwards each model emitted on request into messageState as
 * a Success. A process-lifecycle observer refreshes the language on resume, and a failed fetch is
 * stored as a Failure.
 */
package jp.soldario.userapp.domain.usecase.message

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import app.core.StringResources
import app.message.repository.MessageSource
import jp.soldario.userapp.data.api.base_system.response.GetMessageListResponse
import jp.soldario.userapp.data.api.base_system.response.GetMessageListText
import jp.soldario.userapp.data.repository.RadioRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import stateupdate.EffectStore
import stateupdate.UiStateHolder

class MessageQuickChatFragmentUseCaseImpl(
    private val resources: StringResources,
    private val messageRepository: RadioRepository
) : MessageSource {
    private val request: MutableSharedFlow<MessageQuickChatFragmentDomainModel> = MutableSharedFlow()

    private val requestState =
        UiStateHolder(
            flow = request,
            initialValue = MessageQuickChatFragmentDomainModel()
        )

    private val _messageFlow = MutableSharedFlow<MessageQuickChatResult>()
    override val messageFlow: SharedFlow<MessageQuickChatResult>
        get() = _messageFlow.asSharedFlow()

    private val messageState =
        EffectStore<MessageQuickChatResult>(
            flow = _messageFlow,
            initialValue = MessageQuickChatResult.Success(MessageQuickChatFragmentDomainModel())
        )

    /**
     * Seeded with the current locale language and refreshed on each resume, so the texts can
     * change without a new fetch.
     */
    private val languageState: MutableStateFlow<String> =
        MutableStateFlow(resources.locale.language)
    private val language = languageState.asStateFlow()

    /**
     * Stays null until the fetch succeeds; load filters out null, so no model is built before data
     * arrives.
     */
    private val selectedTextState: MutableStateFlow<GetMessageListResponse?> = MutableStateFlow(null)
    private val selectedText = selectedTextState.asStateFlow()

    init {
        // ON_RESUME of the process lifecycle fires when the app returns to the foreground, which
        // picks up a language change made while it was in the background.
        val ownerLifecycle = ProcessLifecycleOwner.get()
        ownerLifecycle.lifecycle.addObserver(
            LifecycleEventObserver { _, event: Lifecycle.Event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        languageState.update { resources.locale.language }
                    }
                    else -> {}
                }
            }
        )
    }


    /**
     * A lone text is used whatever its language code. With several texts, the one whose
     * languageCode string equals language is chosen, and no match gives an empty string.
     */
    private fun findMessageText(list: List<GetMessageListText>, language: String): String = when {
        list.isEmpty() -> ""
        list.size == 1 -> list.single().messageText.orEmpty()
        else -> list.find { it.languageCode.toString() == language }?.messageText.orEmpty()
    }

    /**
     * withContext waits for the collectors launched into its scope, and these flows never
     * complete, so load suspends until the caller is cancelled.
     */
    override suspend fun load(): Unit = withContext(Dispatchers.IO) {

        request.onEach { model ->
            messageState.update { MessageQuickChatResult.Success(model) }
        }.launchIn(this)

        // combine re-emits when either input changes, so a resume with a new language rebuilds the
        // texts from the cached response.
        language.combine(selectedText) { locale, list ->
            locale to list
        }.filter { it.second != null }
            .onEach { (language, list) ->
                val response = checkNotNull(list)
                requestState.update {
                    MessageQuickChatFragmentDomainModel(
                        response.messages.filter { it.messageId.isReserved().not() }.map {
                            MessageQuickChatFragmentDomainModel.MessageModel(
                                it.messageId,
                                findMessageText(it.texts, language)
                            )
                        }
                    )
                }
            }.launchIn(this)

        // A thrown fetch error leaves selectedTextState unchanged and is reported through
        // messageState instead.
        runCatching {
            selectedTextState.update { messageRepository.fetchRadioMessages() }
        }.onFailure { error ->
            messageState.update { MessageQuickChatResult.Failure(error) }
        }
    }
}
