/*
 * Lists the push notification kinds, each tied to the string that identifies it.
 */
package jp.soldario.userapp.model.datastore.local.config

enum class PushType(val value: String) {
  UPDATE_ORDER_STATUS("UpdateOrderStatus"),
  UPDATE_TEXT_FROM_DRIVER("UpdateTextFromDriver"),
  PREDETERMINED_CHANGE("PredeterminedChange"),
  PAYMENT_METHOD_CHANGE("PaymentMethodChange")
}
