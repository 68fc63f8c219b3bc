/*
 * Reads and writes the top-level LegalServiceAreaResponse object, which has the single key
 * prefectureList. Each list element is handed to whatever adapter Moshi holds for Prefecture, so
 * the nested objects are parsed recursively. Unknown keys are skipped, and a null or absent list
 * throws instead of yielding an empty one.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class LegalServiceAreaResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<LegalServiceAreaResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("prefectureList")

  /**
   * The parameterized type List<Prefecture> lets Moshi build one adapter that reads a JSON array
   * and delegates each element.
   */
  private val prefectureListAdapter: JsonAdapter<List<LegalServiceAreaResponse.Prefecture>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      LegalServiceAreaResponse.Prefecture::class.java), setOf(), "prefectureList")

  override fun fromJson(reader: JsonReader): LegalServiceAreaResponse {
    var prefectureList: List<LegalServiceAreaResponse.Prefecture>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here. An empty array [] is accepted and produces an empty
        // list.
        0 -> prefectureList = prefectureListAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("prefectureList", "prefectureList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing check comes after endObject. For example, {} is consumed fully and then fails
    // because prefectureList is absent.
    return LegalServiceAreaResponse(
        prefectureList = prefectureList ?:
            throw Util.missingProperty("prefectureList", "prefectureList", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: LegalServiceAreaResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prefectureList")
    prefectureListAdapter.toJson(writer, value.prefectureList)
    writer.endObject()
  }

  /**
   * The capacity 46 is 21 + 24 + 1, the length of the text built below.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("LegalServiceAreaResponse").append(')')
  }
}
