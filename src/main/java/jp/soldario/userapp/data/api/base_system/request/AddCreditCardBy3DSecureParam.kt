package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

/**
 * Request body for adding a card through 3-D Secure with an zenmedex token; description and
 * cardOwnerFullName are optional.
 */
@JsonClass(generateAdapter = true)
data class AddCreditCardBy3DSecureParam(
  @Json(name = "appKey")
  val appKey: AppKey,
  @Json(name = "zenmedexToken")
  val zenmedexToken: String,
  @Json(name = "description")
  val description: String?,
  @Json(name = "isDefault")
  val isDefault: Boolean,
  @Json(name = "cardOwnerFullName")
  val cardOwnerFullName: String?
)
