package jp.soldario.userapp.domain.usecase.message

/**
 * What the quick-chat use case hands its view model: the loaded templates, or the error of the
 * fetch.
 */
sealed class MessageQuickChatResult {
    data class Success(val messages: MessageQuickChatFragmentDomainModel) : MessageQuickChatResult()

    data class Failure(val error: Throwable) : MessageQuickChatResult()
}
