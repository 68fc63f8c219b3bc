/*
 * Pairs an integer index with its text, both stored under JSON members of the same names.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Memo(
  @Json(name = "index")
  val index: Int,
  @Json(name = "text")
  val text: String
)
