package jp.soldario.userapp.domain.model.persist.api.basesystem.itsumo_navi

import i5.c_2
import i5.d_2

/**
 * All four flags are non-null with no defaults, so each must be present in JSON.
 */
@d_2(generateAdapter = true)
data class PointFlags(

  @c_2(name = "ic")
  val ic: Boolean,

  @c_2(name = "jct")
  val jct: Boolean,

  @c_2(name = "sa")
  val sa: Boolean,

  @c_2(name = "pa")
  val pa: Boolean
)
