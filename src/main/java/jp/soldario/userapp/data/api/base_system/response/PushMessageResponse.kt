/*
 * Carries one non-null string read from the JSON key pushType.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushMessageResponse(
    @Json(name = "pushType")
	val pushType: String
)
