/*
 * Describes three JSON response shapes as variants of one sealed interface, so a when over
 * BaseSystemResponse can cover each: a success flag with an optional error code and message, the
 * same plus a nullable payload of any non-null type under "response", or a lone nullable message.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed interface BaseSystemResponse {

    @JsonClass(generateAdapter = true)
    data class Basic(
        @Json(name = "success") val success: Boolean,
        @Json(name = "errorCode") val errorCode: BaseSystemErrorCode?,
        @Json(name = "errorMessage") val errorMessage: String?,
    ) : BaseSystemResponse

    @JsonClass(generateAdapter = true)
    data class WithPayload<Payload: Any>(
        @Json(name = "success") val success: Boolean,
        @Json(name = "errorCode") val errorCode: BaseSystemErrorCode?,
        @Json(name = "errorMessage") val errorMessage: String?,
        @Json(name = "response") val response: Payload?,
    ) : BaseSystemResponse

    @JsonClass(generateAdapter = true)
    data class MessageOnly(
        @Json(name = "message") val message: String?,
    ) : BaseSystemResponse

}
