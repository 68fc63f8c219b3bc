package jp.soldario.userapp.domain.model.persist.api.basesystem.itsumo_navi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import i5.h_2
import j5.c_2

/**
 * Parses and writes PointFlags. All four keys are required booleans, and one shared Boolean
 * adapter handles every field.
 */
class PointFlagsJsonAdapter(moshi: Moshi) : JsonAdapter<PointFlags>() {
  /**
   * The position of each name gives the branch number in fromJson's when, so this order must stay
   * in step with the branches.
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
      // An explicit null throws right away, while a missing key is caught only after the loop.
      // Duplicate keys keep the last value.
      when (reader.selectName(options)) {
        0 -> ic = booleanAdapter.fromJson(reader) ?: throw c_2.x("ic", "ic", reader)
        1 -> jct = booleanAdapter.fromJson(reader) ?: throw c_2.x("jct", "jct", reader)
        2 -> sa = booleanAdapter.fromJson(reader) ?: throw c_2.x("sa", "sa", reader)
        3 -> pa = booleanAdapter.fromJson(reader) ?: throw c_2.x("pa", "pa", reader)
        -1 -> {
          // Unknown keys and their values are skipped, so extra fields are tolerated.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in declaration order, so with several keys missing, ic is reported before
    // jct, sa and pa.
    if (ic == null) {
      throw c_2.o("ic", "ic", reader)
    }
    if (jct == null) {
      throw c_2.o("jct", "jct", reader)
    }
    if (sa == null) {
      throw c_2.o("sa", "sa", reader)
    }
    if (pa == null) {
      throw c_2.o("pa", "pa", reader)
    }
    return PointFlags(
        ic, jct, sa, pa)
  }

  /**
   * Always writes all four keys in the same order as the options list.
   */
  override fun toJson(writer: h_2, value_: PointFlags?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.d()
    writer.p("ic")
    booleanAdapter.toJson(writer, value_.ic)
    writer.p("jct")
    booleanAdapter.toJson(writer, value_.jct)
    writer.p("sa")
    booleanAdapter.toJson(writer, value_.sa)
    writer.p("pa")
    booleanAdapter.toJson(writer, value_.pa)
    writer.i()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(PointFlags)"
  }

}
