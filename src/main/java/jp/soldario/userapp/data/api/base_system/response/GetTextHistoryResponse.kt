/*
 * Holds the text message history list read from a JSON response.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetTextHistoryResponse(
  @Json(name = "messages")
  val messages: List<TextHistoryMessage>
)
