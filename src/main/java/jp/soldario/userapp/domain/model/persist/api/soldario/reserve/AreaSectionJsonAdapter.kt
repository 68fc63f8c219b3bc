/*
 * Reads and writes AreaSection JSON through Moshi. fromJson collects keys in any order into
 * nullable locals, skips unknown keys and builds the object after the closing brace.
 * area_section_id, prefecture and city must be present and non-null, while address may be null or
 * left out. toJson writes the four keys in a fixed order and throws on a null value.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class AreaSectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AreaSection>() {
  /**
   * Positions 0 to 3 match the branches in fromJson, so reordering names here changes which field
   * each key fills.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("area_section_id", "prefecture",
      "city", "address")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "areaSectionId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "prefecture")

  /**
   * A separate adapter for address, because unlike the other strings its null result is kept
   * rather than rejected.
   */
  private val addressAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address")

  override fun fromJson(reader: JsonReader): AreaSection {
    var areaSectionId: Int? = null
    var prefecture: String? = null
	  var city: String? = null
    var address: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
	  when (reader.selectName(options)) {
        // A JSON null for an int key fails here instead of defaulting to 0.
        0 -> areaSectionId = intAdapter.fromJson(reader) ?: throw unexpectedNull("areaSectionId",
            "area_section_id", reader)
        1 -> prefecture = nullableStringAdapter.fromJson(reader) ?: throw
          unexpectedNull("prefecture", "prefecture", reader)
        2 -> city = nullableStringAdapter.fromJson(reader) ?: throw
	        unexpectedNull("city", "city", reader)
      // There is no null check: a JSON null leaves address null, the same as when the key is
      // absent.
      3 -> address = addressAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"area_section_id":3,"prefecture":"A","city":"B"} yields address = null, while
    // the same object without city throws missingProperty for city.
    return AreaSection(
        areaSectionId = areaSectionId ?: throw missingProperty("areaSectionId", "area_section_id",
	        reader),
        prefecture = prefecture ?: throw missingProperty("prefecture", "prefecture", reader),
        city = city ?: throw missingProperty("city", "city", reader),
      address = address
    )
  }

  override fun toJson(writer: JsonWriter, value_: AreaSection?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("area_section_id")
    intAdapter.toJson(writer, value_.areaSectionId)
    writer.name("prefecture")
    nullableStringAdapter.toJson(writer, value_.prefecture)
	  writer.name("city")
	  nullableStringAdapter.toJson(writer, value_.city)
	  writer.name("address")
    addressAdapter.toJson(writer, value_.address)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("AreaSection").append(')') }
}
