/*
 * Holds one optional string code from "zenmedexResponseCode", which is null when that key is
 * missing or null.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorizeCreditCardResponse(
    @Json(name = "zenmedexResponseCode")
    val zenmedexResponseCode: String?
)
