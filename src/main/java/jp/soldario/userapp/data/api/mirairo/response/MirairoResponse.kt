/*
 * Response body with a required integer status code and optional type and message strings, read
 * through Moshi.
 */
package jp.soldario.userapp.data.api.mirairo.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MirairoResponse(
    @Json(name = "statusCode")
    val statusCode: Int,

    @Json(name = "type")
    val type: String?,

    @Json(name = "message")
    val message: String?,
)
