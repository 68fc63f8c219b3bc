/*
 * Holds one user's subscription as received from the API, with each property bound to its
 * snake_case JSON key through @Json. It can also convert itself into the
 * app.booking.UserSubscription summary type.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.premium

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.soldario.userapp.domain.model.ReserveDateTimeString
import jp.soldario.userapp.domain.model.SubscriptionId
import jp.soldario.userapp.domain.model.SubscriptionPaymentResultType
import jp.soldario.userapp.domain.model.SubscriptionPaymentType
import jp.soldario.userapp.domain.model.SubscriptionType
import jp.soldario.userapp.domain.model.UserSubscriptionId

/**
 * generateAdapter makes Moshi use UserSubscriptionJsonAdapter, which requires every one of these
 * nine keys to be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class UserSubscription(
  @Json(name = "user_subscription_id") val id: UserSubscriptionId,
  @Json(name = "subscription_id") val subscriptionId: SubscriptionId,
  @Json(name = "enable") val enable: Boolean,
  @Json(name = "type") val type: SubscriptionType,
  // 自動更新
  @Json(name = "auto_payment") val autoPayment: Boolean,
  // 次の支払い日時
  @Json(name = "next_payment_datetime") val nextPaymentDatetime: ReserveDateTimeString,
  @Json(name = "latest_payment_result_type") val latestPaymentResultType: SubscriptionPaymentResultType,
  // 支払いタイプ
  @Json(name = "payment_type") val paymentType: SubscriptionPaymentType,
  // 支払い情報の暗号化文字列
  @Json(name = "encrypted_payment_value") val encryptedPaymentValue: String
) {
  /**
   * The summary takes seven values in this order and drops paymentType and encryptedPaymentValue.
   * It passes nextPaymentDatetime as its dateTime property rather than the wrapper itself.
   */
  fun toSubscriptionSummary(): app.booking.UserSubscription {
    return app.booking.UserSubscription(
      id,
      subscriptionId,
      enable,
      type,
      autoPayment,
      nextPaymentDatetime.dateTime,
      latestPaymentResultType,
    )
  }
}
