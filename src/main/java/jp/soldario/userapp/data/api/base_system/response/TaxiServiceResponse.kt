/*
 * Uses the same two JSON keys as TaxiService, but both properties have no defaults and the class
 * does not implement Serializable.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TaxiServiceResponse(
    @Json(name = "serviceId")
    val serviceId: String,
    @Json(name = "isEnable")
    val isEnable: Boolean
)
