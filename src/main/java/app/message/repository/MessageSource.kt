package app.message.repository

import jp.soldario.userapp.domain.usecase.message.MessageQuickChatResult
import kotlinx.coroutines.flow.SharedFlow

/**
 * load is suspending; messageFlow exposes the loaded messages.
 */
interface MessageSource {
    val messageFlow: SharedFlow<MessageQuickChatResult>

    suspend fun load()
}
