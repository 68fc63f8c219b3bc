/*
 * Reads and writes CarParam as a flat JSON object with companyCode and radioNo strings, both
 * required and non-null when parsing. A single String adapter serves both fields because they
 * share a type; the name passed when obtaining it only labels that lookup. Values are held in
 * nullable locals during the scan and checked for absence once the object closes, so the keys may
 * arrive in any order.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST")
class CarParamJsonAdapter(moshi: Moshi) : JsonAdapter<CarParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("companyCode", "radioNo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "companyCode")

  override fun fromJson(reader: JsonReader): CarParam {
    var companyCode: String? = null
    var radioNo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          companyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyCode",
              "companyCode", reader)
        }
        // This reuses the companyCode adapter, and a JSON null here raises an unexpected-null
        // error that names radioNo.
        1 -> {
          radioNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("radioNo",
              "radioNo", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CarParam(
        companyCode = companyCode ?: throw Util.missingProperty("companyCode", "companyCode",
            reader),
        radioNo = radioNo ?: throw Util.missingProperty("radioNo", "radioNo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CarParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("companyCode")
    stringAdapter.toJson(writer, value_.companyCode)
    writer.name("radioNo")
    stringAdapter.toJson(writer, value_.radioNo)
    writer.endObject()
  }

  /**
   * 30 is 21 prefix characters, 8 for CarParam and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("CarParam").append(')') }
}
