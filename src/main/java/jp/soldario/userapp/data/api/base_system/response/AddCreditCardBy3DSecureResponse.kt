/*
 * Holds three non-null strings read from the JSON keys postURL, merchantId and parametersOf4memadd
 * through a generated Moshi adapter.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddCreditCardBy3DSecureResponse (
    @Json(name = "postURL") var postUrl: String,
    @Json(name = "merchantId") var merchantId: String,
    @Json(name = "parametersOf4memadd") var parametersOf4memadd: String
)
