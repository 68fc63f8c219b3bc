/*
 * Declares the payload that Moshi serializes, holding one required appKey under the JSON key
 * "appKey".
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

@JsonClass(generateAdapter = true)
data class GetFavoriteLocationParam(
    @Json(name = "appKey")
    val appKey: AppKey
)
