/*
 * Holds the quick-chat messages as an immutable DomainModel, each paired with its MessageId, and
 * starts with an empty list.
 */
package jp.soldario.userapp.domain.usecase.message

import jp.soldario.userapp.domain.model.MessageId
import stateupdate.DomainModel

data class MessageQuickChatFragmentDomainModel(
    val messageList: List<MessageModel> = emptyList(),
) : DomainModel {
    data class MessageModel(
        val messageId: MessageId,
        val message: String
    )
}
