/*
 * Wraps AddFavoriteLocationParam under the JSON key AddFavoriteLocation for the request body.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddFavoriteLocationRequestParam(
  @param:Json(name = "AddFavoriteLocation")
  val body: AddFavoriteLocationParam
)
