/*
 * Holds the list of target payment methods, which may be absent or null.
 */
package jp.soldario.userapp.data.api.expense.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Config(
  @Json(name = "targetPaymentMethods")
  val targetPaymentMethods: List<TargetPaymentMethod>?
)
