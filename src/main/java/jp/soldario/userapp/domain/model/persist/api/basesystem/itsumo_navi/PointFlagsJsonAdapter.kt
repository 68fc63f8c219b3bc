/*
 * Reads and writes PointFlags as a JSON object with four Boolean members, each of which must be
 * present and non-null. One Boolean adapter from Moshi serves all four members. fromJson fills
 * four nullable locals while scanning and ignores unknown names. It checks for absent members only
 * after the object is closed. toJson writes all four names in a fixed order.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem.itsumo_navi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

class PointFlagsJsonAdapter(moshi: Moshi) : JsonAdapter<PointFlags>() {
  /**
   * Indices 0 to 3 of this list match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ic", "jct", "sa", "pa")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "ic")

  override fun fromJson(reader: JsonReader): PointFlags {
    var ic: Boolean? = null
    var jct: Boolean? = null
    var sa: Boolean? = null
    var pa: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails immediately; for example {"ic":null} throws before any later
        // member is examined.
        0 -> ic = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ic", "ic", reader)
        1 -> jct = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("jct", "jct", reader)
        2 -> sa = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sa", "sa", reader)
        3 -> pa = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pa", "pa", reader)
        -1 -> {
          // Unknown members are skipped, name and value both, so an extra key such as "x":1
          // alongside the four flags causes no error.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing members are reported in ic, jct, sa, pa order, so {"pa":true} fails on ic.
    if (ic == null) {
      throw Util.missingProperty("ic", "ic", reader)
    }
    if (jct == null) {
      throw Util.missingProperty("jct", "jct", reader)
    }
    if (sa == null) {
      throw Util.missingProperty("sa", "sa", reader)
    }
    if (pa == null) {
      throw Util.missingProperty("pa", "pa", reader)
    }
    return PointFlags(
        ic, jct, sa, pa)
  }

  override fun toJson(writer: JsonWriter, value_: PointFlags?) {
    // Null input is rejected rather than encoded as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ic")
    booleanAdapter.toJson(writer, value_.ic)
    writer.name("jct")
    booleanAdapter.toJson(writer, value_.jct)
    writer.name("sa")
    booleanAdapter.toJson(writer, value_.sa)
    writer.name("pa")
    booleanAdapter.toJson(writer, value_.pa)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(PointFlags)"
  }

}
