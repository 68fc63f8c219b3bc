/*
 * Holds the list of push messages read from a JSON response body.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPushMessageResponse(
  @Json(name = "pushMessages")
  val pushMessages: List<PushMessageResponse>
)
