/*
 * Reads and writes DeleteCabCardParam as a JSON object with two required string fields. One String
 * adapter from Moshi serves both fields. fromJson accepts the keys in any order and skips unknown
 * keys. It builds the object only after both fields have been read with non-null values. toJson
 * writes appKey, then cabKaiinId.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeleteCabCardParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteCabCardParam>() {
  /**
   * Index 0 is appKey and index 1 is cabKaiinId in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appKey", "cabKaiinId")

  /**
   * This adapter is also used for cabKaiinId, because both fields are non-null Strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appKey")

  override fun fromJson(reader: JsonReader): DeleteCabCardParam {
    var appKey: String? = null
    var cabKaiinId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          appKey = stringAdapter.fromJson(reader)
          if (appKey == null) {
            // A JSON null for either field is rejected as soon as it is read, before the rest of
            // the object is seen.
            throw Util.unexpectedNull("appKey", "appKey", reader)
          }
        }
        1 -> {
          cabKaiinId = stringAdapter.fromJson(reader)
          if (cabKaiinId == null) {
            throw Util.unexpectedNull("cabKaiinId", "cabKaiinId", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed so the reader moves past the whole unknown entry and stays at
          // the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in declaration order, so an empty object {} reports appKey as missing first.
    if (appKey == null) {
      throw Util.missingProperty("appKey", "appKey", reader)
    }
    if (cabKaiinId == null) {
      throw Util.missingProperty("cabKaiinId", "cabKaiinId", reader)
    }
    return DeleteCabCardParam(
        appKey = appKey,
        cabKaiinId = cabKaiinId
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeleteCabCardParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    stringAdapter.toJson(writer, value_.appKey)
    writer.name("cabKaiinId")
    stringAdapter.toJson(writer, value_.cabKaiinId)
    writer.endObject()
  }

  /**
   * 40 is the length of "GeneratedJsonAdapter(DeleteCabCardParam)".
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DeleteCabCardParam").append(')') }
}
