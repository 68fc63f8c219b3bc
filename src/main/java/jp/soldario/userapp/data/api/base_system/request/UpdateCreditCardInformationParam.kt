/*
 * Holds the credit-card update payload. appKey is required, while the two IDs and description may
 * be null.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

@JsonClass(generateAdapter = true)
data class UpdateCreditCardInformationParam(
  @Json(name = "appKey") val appKey: AppKey,
  @Json(name = "zenmedexKaiinId") val zenmedexKaiinId: String?,
  @Json(name = "cabKaiinId") val cabKaiinId: String?,
  @Json(name = "description") val description: String?,
)
