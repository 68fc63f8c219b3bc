/*
 * Holds the six values sent to add a CAB card, each mapped by Moshi to the JSON name shown.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

/**
 * Moshi pairs this class with AddCABCardParamJsonAdapter; only description may be null in the
 * JSON.
 */
@JsonClass(generateAdapter = true)
data class AddCABCardParam(
    @Json(name = "appKey")
    val appKey: AppKey,
    @Json(name = "cabCardNo")
    val cabCardNo: String,
    @Json(name = "cardPass")
    val cardPass: String,
    @Json(name = "cardExp")
    val cardExp: String,
    @Json(name = "description")
    val description: String?,
    @Json(name = "isDefault")
    val isDefault: Boolean
)
