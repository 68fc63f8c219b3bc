/*
 * A service entry whose missing JSON fields fall back to defaults: serviceId to its default and
 * isEnable to false. It implements Serializable.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class TaxiService(
    @Json(name = "serviceId")
    val serviceId: String = "",
    @Json(name = "isEnable")
    val isEnable: Boolean = false
) : Serializable
