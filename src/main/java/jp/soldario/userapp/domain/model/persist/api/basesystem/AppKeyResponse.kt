/*
 * Response holder whose JSON key "appKey" carries the AppKey value.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppKeyResponse(
    @Json(name = "appKey") val appKey: AppKey
)
