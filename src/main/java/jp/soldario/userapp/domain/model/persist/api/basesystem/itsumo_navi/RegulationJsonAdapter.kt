/*
 * Maps a Regulation to and from a JSON object with optional height, width and weight numbers. One
 * Moshi adapter for boxed Double decodes all three members. fromJson makes no presence checks, so
 * any member missing from the input stays null in the result. toJson writes the three names in the
 * same order every time.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem.itsumo_navi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class RegulationJsonAdapter(moshi: Moshi) : JsonAdapter<Regulation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("height", "width",
      "weight")

  /**
   * javaObjectType requests the boxed java.lang.Double type rather than the primitive, which
   * matches the nullable Double? fields; all three members share this adapter.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(
      Double::class.javaObjectType, emptySet(), "height")

  override fun fromJson(reader: JsonReader): Regulation {
    var height: Double? = null
    var width: Double? = null
    var weight: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Whatever the adapter returns, null included, is stored unchecked; for example
        // {"height":3.8} yields Regulation(3.8, null, null).
        0 -> height = doubleAdapter.fromJson(reader)
        1 -> width = doubleAdapter.fromJson(reader)
        2 -> weight = doubleAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Regulation(
        height, width, weight)
  }

  /**
   * A null Regulation is rejected. A non-null one still emits all three names, and its null fields
   * are passed to the Double adapter.
   */
  override fun toJson(writer: JsonWriter, value_: Regulation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("height")
    doubleAdapter.toJson(writer, value_.height)
    writer.name("width")
    doubleAdapter.toJson(writer, value_.width)
    writer.name("weight")
    doubleAdapter.toJson(writer, value_.weight)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(Regulation)"
  }
}
