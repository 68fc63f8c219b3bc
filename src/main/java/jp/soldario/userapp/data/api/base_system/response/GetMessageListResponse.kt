package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonClass

/**
 * The message list answer: the fixed messages, each with its texts per language (parsed by
 * GetMessageListResponseJsonAdapter).
 */
@JsonClass(generateAdapter = true)
data class GetMessageListResponse(
    val messages: List<GetMessageListMessage>
)
