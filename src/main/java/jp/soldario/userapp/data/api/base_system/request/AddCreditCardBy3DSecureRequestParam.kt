/*
 * Wraps an AddCreditCardBy3DSecureParam under the AddCreditCardBy3DSecure key; unlike the CAB
 * wrapper, body cannot be null.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddCreditCardBy3DSecureRequestParam(
    @Json(name = "AddCreditCardBy3DSecure")
    val body: AddCreditCardBy3DSecureParam
)
