package jp.soldario.userapp.domain.model.persist.api.basesystem.itsumo_navi

import i5.c_2
import i5.d_2

/**
 * [Link.regulation]の型
 */
@d_2(generateAdapter = true)
data class Regulation(

  //高さ制限
  @c_2(name = "height")
  val height: Double?,

  //幅制限
  @c_2(name = "width")
  val width: Double?,

  //総重量制限
  @c_2(name = "weight")
  val weight: Double?
)
