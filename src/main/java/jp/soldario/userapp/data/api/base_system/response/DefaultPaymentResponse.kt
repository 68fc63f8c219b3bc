/*
 * Payment response holding a required method string and an optional Attribute, mapped to JSON by
 * Moshi.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultPaymentResponse(
    @Json(name = "method") val method: String,
    @Json(name = "attribute") val attribute: Attribute?
) {
    companion object
}
