/*
 * Maps the Payment part of an order to and from JSON with the keys actual_method,
 * actual_settlement_type and desired_method. The two method keys are integers and the settlement
 * type is a string. fromJson matches keys through selectName and remembers each decoded value and
 * whether its key occurred. It then applies only the keys that occurred to a new Payment, leaving
 * that object's defaults for absent keys. toJson requires a non-null Payment and writes all three
 * keys in options order.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.help

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PostTicketRequestParam_Additional_Order_PaymentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PostTicketRequestParam.Additional.Order.Payment>() {
  /**
   * The branch numbers in fromJson depend on this order: 0 is actual_method, 1 is
   * actual_settlement_type and 2 is desired_method.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("actual_method",
      "actual_settlement_type", "desired_method")

  /**
   * This one instance serves both integer keys, actual_method and desired_method.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "actualMethod")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "actualSettlementType")

  override fun fromJson(reader: JsonReader): PostTicketRequestParam.Additional.Order.Payment? {
    var actualMethod: Int? = null
    var actualSettlementType: String? = null
    var desiredMethod: Int? = null

    // These are presence flags. {"desired_method": null} sets desiredMethodSet to 1 and clears
    // desiredMethod, while leaving the key out keeps Payment()'s value.
    var actualMethodSet = 0
    var actualSettlementTypeSet = 0
    var desiredMethodSet = 0

    reader.beginObject()
    while (reader.hasNext()) {
      // Names must match exactly, so a camel-case "desiredMethod" falls to the -1 branch and is
      // dropped rather than filling desiredMethod.
      when (reader.selectName(options)) {
        0 -> {
          actualMethod = nullableIntAdapter.fromJson(reader)
          actualMethodSet = 1
        }
        1 -> {
          actualSettlementType = nullableStringAdapter.fromJson(reader)
          actualSettlementTypeSet = 1
        }
        2 -> {
          desiredMethod = nullableIntAdapter.fromJson(reader)
          desiredMethodSet = 1
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PostTicketRequestParam.Additional.Order.Payment().apply {
      if (actualMethodSet != 0) {
        this.actualMethod = actualMethod
      }
      if (actualSettlementTypeSet != 0) {
        this.actualSettlementType = actualSettlementType
      }
      if (desiredMethodSet != 0) {
        this.desiredMethod = desiredMethod
      }
    }
  }

  /**
   * Null properties are written through the same nullable adapters rather than having their keys
   * left out at this level.
   */
  override fun toJson(writer: JsonWriter,
      value_: PostTicketRequestParam.Additional.Order.Payment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actual_method")
    nullableIntAdapter.toJson(writer, value_.actualMethod)
    writer.name("actual_settlement_type")
    nullableStringAdapter.toJson(writer, value_.actualSettlementType)
    writer.name("desired_method")
    nullableIntAdapter.toJson(writer, value_.desiredMethod)
    writer.endObject()
  }

  /**
   * The capacity 69 is 21 characters of prefix, 47 of type name and one parenthesis.
   */
  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("PostTicketRequestParam.Additional.Order.Payment")
          .append(')') }
}
