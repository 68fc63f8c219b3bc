/*
 * Request wrapper that serialises as {"UpdatePhoneNumber": Body}, where Body carries four strings.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePhoneNumberRequestParam(
    @Json(name = "UpdatePhoneNumber") val body: Body
) {
    /**
     * All four Body fields are non-null Strings.
     */
    @JsonClass(generateAdapter = true)
    data class Body(
        val appKey: String,
        val phoneCountryCode: String,
        val phoneNumber: String,
        val languageCode: String
    )
}
