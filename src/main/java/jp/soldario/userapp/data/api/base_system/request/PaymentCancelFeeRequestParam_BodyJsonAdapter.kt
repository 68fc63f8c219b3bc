/*
 * Converts the cancellation-fee body to and from a flat JSON object with eleven keys. Reading
 * walks the object once, matches each name against the options table and stores the value in a
 * local nullable variable. The Body is built only after endObject, which is when missing required
 * keys are detected. Four keys (appKey, orderNo, carIndex, paymentMethod) are required and
 * non-null, and the seven strings are optional. Writing emits every key in one fixed order.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType

class PaymentCancelFeeRequestParam_BodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentCancelFeeRequestParam.Body>() {
  /**
   * The order here sets the indexes that fromJson branches on. For example, "cabKaiinId" is index
   * 6 and "merchantFree3" is index 10, so inserting a name shifts every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appKey", "orderNo", "carIndex",
      "paymentMethod", "zenmedexKaiinId", "applePayToken", "cabKaiinId", "businessPaymentId",
      "merchantFree1", "merchantFree2", "merchantFree3")

  private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, emptySet(),
      "appKey")

  private val orderNoAdapter: JsonAdapter<OrderNo> = moshi.adapter(OrderNo::class.java, emptySet(),
      "orderNo")

  /**
   * Because the type is primitive int, a JSON null for carIndex fails while reading instead of
   * becoming null.
   */
  private val carIndexAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "carIndex")

  private val paymentMethodAdapter: JsonAdapter<OrderPaymentType> =
      moshi.adapter(OrderPaymentType::class.java, emptySet(), "paymentMethod")

  /**
   * One adapter serves all seven optional strings; the "zenmedexKaiinId" name only labels errors and
   * does not limit its use.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "zenmedexKaiinId")

  override fun fromJson(reader: JsonReader): PaymentCancelFeeRequestParam.Body {
    var appKey: AppKey? = null
    var orderNo: OrderNo? = null
    var carIndex: Int? = null
    var paymentMethod: OrderPaymentType? = null
    var zenmedexKaiinId: String? = null
    var applePayToken: String? = null
    var cabKaiinId: String? = null
    var businessPaymentId: String? = null
    var merchantFree1: String? = null
    var merchantFree2: String? = null
    var merchantFree3: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // A JSON null on a required key throws unexpectedNull at once, naming both the
            // property and the JSON key.
            appKey = appKeyAdapter.fromJson(reader) ?: throw unexpectedNull("appKey", "appKey",
                reader)
        }
        1 -> {
            orderNo = orderNoAdapter.fromJson(reader) ?: throw unexpectedNull("orderNo", "orderNo",
                reader)
        }
        2 -> {
            carIndex = carIndexAdapter.fromJson(reader) ?: throw unexpectedNull("carIndex",
                "carIndex", reader)
        }
        3 -> {
            paymentMethod = paymentMethodAdapter.fromJson(reader) ?: throw unexpectedNull("paymentMethod",
                "paymentMethod", reader)
        }
        4 -> {
          // Optional strings accept a JSON null and keep null. A repeated key overwrites the
          // earlier value, here and in every other branch.
          zenmedexKaiinId = stringAdapter.fromJson(reader)
        }
        5 -> {
          applePayToken = stringAdapter.fromJson(reader)
        }
        6 -> {
          cabKaiinId = stringAdapter.fromJson(reader)
        }
        7 -> {
          businessPaymentId = stringAdapter.fromJson(reader)
        }
        8 -> {
          merchantFree1 = stringAdapter.fromJson(reader)
        }
        9 -> {
          merchantFree2 = stringAdapter.fromJson(reader)
        }
        10 -> {
          merchantFree3 = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped whole, including nested objects and arrays, so extra fields
          // do not break reading.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required values are checked only here, after the whole object has been consumed. For
    // example, input with orderNo, carIndex and paymentMethod but no appKey reaches this point and
    // throws missingProperty for appKey. Optional keys that were absent stay null.
    return PaymentCancelFeeRequestParam.Body(
        appKey = appKey ?: throw missingProperty("appKey", "appKey", reader),
        orderNo = orderNo ?: throw missingProperty("orderNo", "orderNo", reader),
        carIndex = carIndex ?: throw missingProperty("carIndex", "carIndex", reader),
        paymentMethod = paymentMethod ?: throw missingProperty("paymentMethod", "paymentMethod",
            reader),
        zenmedexKaiinId = zenmedexKaiinId,
        applePayToken = applePayToken,
        cabKaiinId = cabKaiinId,
        businessPaymentId = businessPaymentId,
        merchantFree1 = merchantFree1,
        merchantFree2 = merchantFree2,
        merchantFree3 = merchantFree3
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentCancelFeeRequestParam.Body?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    appKeyAdapter.toJson(writer, value_.appKey)
    writer.name("orderNo")
    orderNoAdapter.toJson(writer, value_.orderNo)
    writer.name("carIndex")
    carIndexAdapter.toJson(writer, value_.carIndex)
    writer.name("paymentMethod")
    paymentMethodAdapter.toJson(writer, value_.paymentMethod)
    writer.name("zenmedexKaiinId")
    // Every optional key is written even when its value is null. With the writer's default
    // settings, a null value drops its name too, so null strings appear in the output only when
    // serializeNulls is on.
    stringAdapter.toJson(writer, value_.zenmedexKaiinId)
    writer.name("applePayToken")
    stringAdapter.toJson(writer, value_.applePayToken)
    writer.name("cabKaiinId")
    stringAdapter.toJson(writer, value_.cabKaiinId)
    writer.name("businessPaymentId")
    stringAdapter.toJson(writer, value_.businessPaymentId)
    writer.name("merchantFree1")
    stringAdapter.toJson(writer, value_.merchantFree1)
    writer.name("merchantFree2")
    stringAdapter.toJson(writer, value_.merchantFree2)
    writer.name("merchantFree3")
    stringAdapter.toJson(writer, value_.merchantFree3)
    writer.endObject()
  }

  /**
   * The capacity 55 equals the length of the built text,
   * "GeneratedJsonAdapter(PaymentCancelFeeRequestParam.Body)".
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("PaymentCancelFeeRequestParam.Body").append(')') }
}
