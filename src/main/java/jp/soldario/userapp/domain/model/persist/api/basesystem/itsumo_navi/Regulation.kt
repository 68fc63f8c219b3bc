package jp.soldario.userapp.domain.model.persist.api.basesystem.itsumo_navi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * [Link.regulation]の型
 */
@JsonClass(generateAdapter = true)
data class Regulation(

  //高さ制限
  @Json(name = "height")
  val height: Double?,

  //幅制限
  @Json(name = "width")
  val width: Double?,

  //総重量制限
  @Json(name = "weight")
  val weight: Double?
)
