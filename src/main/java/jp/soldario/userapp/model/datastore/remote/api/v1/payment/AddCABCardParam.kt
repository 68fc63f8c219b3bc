/*
 * Holds the request fields for adding a CAB card, read and written as JSON under the names in the
 * @Json annotations; only description may be null.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddCABCardParam(
    @Json(name = "appKey") val appKey: String,
    @Json(name = "cabCardNo") val cabCardNo: String,
    @Json(name = "cardPass") val cardPass: String,
    @Json(name = "cardExp") val cardExp: String,
    @Json(name = "description") val description: String?,
    @Json(name = "isDefault") val isDefault: Boolean
)
