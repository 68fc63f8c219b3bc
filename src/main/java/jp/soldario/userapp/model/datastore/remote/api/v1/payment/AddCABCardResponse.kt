/*
 * Holds the decoded result of one card-adding request: a required success flag, plus an optional
 * error code, error message and response body.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode

@JsonClass(generateAdapter = true)
data class AddCABCardResponse(
    @Json(name = "success") val success: Boolean,
    @Json(name = "errorCode") val errorCode: APIErrorCode?,
    @Json(name = "errorMessage") val errorMessage: String?,
    @Json(name = "response") val response: BodyAddCABCardResponse?
)
