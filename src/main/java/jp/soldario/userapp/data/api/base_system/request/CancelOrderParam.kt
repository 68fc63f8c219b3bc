/*
 * Cancel-order payload holding an app key, an order number, and an optional car list that defaults
 * to null.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

@JsonClass(generateAdapter = true)
data class CancelOrderParam(
  val appKey: AppKey,
  val orderNo: String,
  val cars: List<CancelCar>? = null
)
