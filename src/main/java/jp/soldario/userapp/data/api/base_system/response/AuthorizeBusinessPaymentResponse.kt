package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The code is required, and its adapter comes from the Moshi instance for SoldarioResponseCode.
 */
@JsonClass(generateAdapter = true)
data class AuthorizeBusinessPaymentResponse(
    @Json(name = "soldarioResponseCode")
    val soldarioResponseCode: SoldarioResponseCode
)
