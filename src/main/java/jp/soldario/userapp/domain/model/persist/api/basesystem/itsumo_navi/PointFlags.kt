/*
 * Holds four required Boolean flags stored under the JSON keys ic, jct, sa and pa, which
 * PointFlagsJsonAdapter reads and writes.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem.itsumo_navi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PointFlags(

  @Json(name = "ic")
  val ic: Boolean,

  @Json(name = "jct")
  val jct: Boolean,

  @Json(name = "sa")
  val sa: Boolean,

  @Json(name = "pa")
  val pa: Boolean
)
