/*
 * Flattens a domain model's message list into template rows of id and text.
 */
package app.chat.ui

import jp.soldario.userapp.domain.model.MessageId
import jp.soldario.userapp.domain.usecase.message.MessageQuickChatFragmentDomainModel

data class MessageTemplateListItem(val messageId: MessageId, val message: String) {
    companion object {
        /**
         * Keeps the source order; an empty messageList gives an empty list.
         */
        fun toListItems(domainModel: MessageQuickChatFragmentDomainModel) =
            domainModel.messageList.map {
                MessageTemplateListItem(it.messageId, it.message)
            }
    }
}
