/*
 * Turns a JSON object into AdditionalFee and back, matching the four property names by index and
 * requiring only roadFee. Reading collects each value into a nullable local and builds the object
 * after the closing brace. Property order therefore does not matter, and a repeated name keeps its
 * last value.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("ARRAY_EQUALITY_OPERATOR_CAN_BE_REPLACED_WITH_EQUALS", "DEPRECATION",
    "unused")
// generated from jp.soldario.userapp.domain.model.persist.api.basesystem.AdditionalFee
class AdditionalFeeJsonAdapter(moshi: Moshi) : JsonAdapter<AdditionalFee>() {
  /**
   * selectName returns indexes 0 to 3 in this order, and the when branches in fromJson rely on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("pickupFee", "roadFee",
      "reserveFee", "carTypeFee")

  /**
   * pickupFee, reserveFee and carTypeFee share this nullable boxed adapter. roadFee alone uses the
   * primitive Int adapter below.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "pickupFee")

  private val intAdapter1: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "roadFee")

  override fun fromJson(reader: JsonReader): AdditionalFee {
    var pickupFee: Int? = null
    var roadFee: Int? = null
    var reserveFee: Int? = null
    var carTypeFee: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> pickupFee = intAdapter.fromJson(reader)
        // A JSON null for roadFee fails with an unexpected-null error naming the property. A
        // missing roadFee is checked separately after the loop.
        1 -> roadFee = intAdapter1.fromJson(reader) ?: throw Util.unexpectedNull("roadFee",
            "roadFee", reader)
        2 -> reserveFee = intAdapter.fromJson(reader)
        3 -> carTypeFee = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AdditionalFee(
        pickupFee = pickupFee,
        roadFee = roadFee ?: throw Util.missingProperty("roadFee", "roadFee", reader),
        reserveFee = reserveFee,
        carTypeFee = carTypeFee
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdditionalFee?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four names are written in a fixed order, and null fees go through the nullable adapter.
    writer.beginObject()
    writer.name("pickupFee")
    intAdapter.toJson(writer, value_.pickupFee)
    writer.name("roadFee")
    intAdapter1.toJson(writer, value_.roadFee)
    writer.name("reserveFee")
    intAdapter.toJson(writer, value_.reserveFee)
    writer.name("carTypeFee")
    intAdapter.toJson(writer, value_.carTypeFee)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AdditionalFee").append(')') }
}
