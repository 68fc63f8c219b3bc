/*
 * Holds three optional string ids from a JSON object, each null when its key is missing or null.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Attribute(
    @Json(name = "zenmeDexKaiinId")
    val zenmeDexKaiinId: String?,
    @Json(name = "cabKaiinId")
    val cabKaiinId: String?,
    @Json(name = "billingPaymentId")
    val billingPaymentId: String?
)
