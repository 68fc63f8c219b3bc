/*
 * Maps order payment types to integer codes. It converts from raw integers and from domain
 * PaymentMethod values, and to and from JSON with a Moshi adapter that reads and writes the
 * integer code.
 */
package jp.soldario.userapp.model.datastore.local.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import jp.soldario.userapp.domain.model.PaymentMethod

enum class OrderPaymentType(val orderPayment: Int) {
  CASH(0),
  CREDIT_CARD(1),
  EITHER(2), // 「どれでも」
  APPLE_PAY(3),
  RINGO_PASS(4),
  QR(5),
  CAB_CARD(6), // 「キャブカード」
  BILLING(7); // 請求

  object Adapter : JsonAdapter<OrderPaymentType>() {
    @FromJson
    override fun fromJson(reader: JsonReader): OrderPaymentType {
      return of(reader.nextInt())
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: OrderPaymentType?) {
      requireNotNull(value)
      writer.value(value.orderPayment)
    }
  }

  companion object {
    /**
     * An unknown code falls back to CASH, so 5 gives QR but 9 gives CASH.
     */
    fun of(value: Int): OrderPaymentType {
      return values().find {
        it.orderPayment == value
      } ?: CASH
    }

    fun of(paymentMethod: PaymentMethod): OrderPaymentType {
      // The when has no else branch, so adding a PaymentMethod subtype needs a new branch here
      // before this compiles. Qr and RingoPass are matched by equality rather than by type.
      return when (paymentMethod) {
        is PaymentMethod.Business.Billing -> BILLING
        is PaymentMethod.Private.ApplePay -> APPLE_PAY
        is PaymentMethod.Private.CABCard -> CAB_CARD
        is PaymentMethod.Private.Cash -> CASH
        is PaymentMethod.Private.CreditCard -> CREDIT_CARD
        PaymentMethod.Private.Qr -> QR
        PaymentMethod.Private.RingoPass -> RINGO_PASS
      }
    }
  }
}
