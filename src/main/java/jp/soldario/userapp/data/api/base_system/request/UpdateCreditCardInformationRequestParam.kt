/*
 * Wraps UpdateCreditCardInformationParam so it is serialized under the single JSON key
 * UpdateCreditCardInformation.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCreditCardInformationRequestParam(
  @Json(name = "UpdateCreditCardInformation") val body: UpdateCreditCardInformationParam,
)
