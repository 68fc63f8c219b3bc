/*
 * Holds one nullable string that is read from and written to the JSON member "value".
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetUserPreferenceResponse(
  @Json(name = "value") val value: String?
)
