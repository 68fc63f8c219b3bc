/*
 * Models one message: a MessageId plus its list of GetMessageListText entries, both non-null.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.MessageId

@JsonClass(generateAdapter = true)
data class GetMessageListMessage(
    val messageId: MessageId,
    val texts: List<GetMessageListText>
)
