package jp.soldario.userapp.data.api.base_system.request

import json.Json
import json.JsonClass

/**
 * Nests the parameters under the key "UpdateCreditCardInformation".
 */
@JsonClass(generateAdapter = true)
data class UpdateCreditCardInformationRequestParam(
  @Json(name = "UpdateCreditCardInformation") val body: UpdateCreditCardInformationParam,
)
