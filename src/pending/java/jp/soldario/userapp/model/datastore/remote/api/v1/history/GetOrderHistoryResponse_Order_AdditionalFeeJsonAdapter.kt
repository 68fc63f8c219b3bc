/*
 * Converts an order's AdditionalFee to and from JSON by building it with its no-argument
 * constructor and then assigning properties. A bit mask records which nullable fee keys were
 * present. A key given as null overwrites that property's default, while an absent key leaves the
 * default in place. roadFee is non-null: it keeps its default when missing and fails when
 * explicitly null.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.model.datastore.remote.api.v1.history.GetOrderHistoryResponse.Order.AdditionalFee

class GetOrderHistoryResponse_Order_AdditionalFeeJsonAdapter(moshi: Moshi) :
    JsonAdapter<AdditionalFee>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carTypeFee", "pickupFee",
      "reserveFee", "roadFee")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "carTypeFee")

  /**
   * Non-null adapter, so a JSON null for roadFee reaches Util.unexpectedNull instead of being
   * stored.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
      "roadFee")

  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("GetOrderHistoryResponse.Order.AdditionalFee")
          .append(')')
    }

  override fun fromJson(reader: JsonReader): AdditionalFee {
    var `result`: AdditionalFee? = null
    // Bits mark which nullable fees were present in the JSON, so only those are set.
    var mask0 = 0x00000000
    reader.beginObject()
    var carTypeFee: Int? = null
    var reserveFee: Int? = null
    var roadFee: Int? = null
    var pickupFee: Int? = null
    while (reader.hasNext()) {
      val index = reader.selectName(options)
      when (index) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          carTypeFee = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 or 0x1
        }
        1 -> {
          pickupFee = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 or 0x2
        }
        2 -> {
          reserveFee = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 or 0x4
        }
        3 -> {
          // roadFee needs no mask bit: its local can only stay null when the key was absent, since
          // an explicit null throws here.
          roadFee = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roadFee", "roadFee", reader)
        }
      }
    }
    reader.endObject()
    // Example: {"pickupFee":null,"roadFee":300,"x":1} skips x and ends with mask0 at 0x2.
    // pickupFee becomes null, carTypeFee and reserveFee keep their defaults, and roadFee becomes
    // 300.
    `result` = AdditionalFee().let {
      if (mask0 and 0x1 != 0) {
        it.carTypeFee = carTypeFee
      }
      if (mask0 and 0x2 != 0) {
        it.pickupFee = pickupFee
      }
      if (mask0 and 0x4 != 0) {
        it.reserveFee = reserveFee
      }
      it.roadFee = roadFee ?: it.roadFee
      it
    }
    return `result`
  }

  override fun toJson(writer: JsonWriter, value_: AdditionalFee?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carTypeFee")
    nullableIntAdapter.toJson(writer, value_.carTypeFee)
    writer.name("pickupFee")
    nullableIntAdapter.toJson(writer, value_.pickupFee)
    writer.name("reserveFee")
    nullableIntAdapter.toJson(writer, value_.reserveFee)
    writer.name("roadFee")
    intAdapter.toJson(writer, value_.roadFee)
    writer.endObject()
  }
}
