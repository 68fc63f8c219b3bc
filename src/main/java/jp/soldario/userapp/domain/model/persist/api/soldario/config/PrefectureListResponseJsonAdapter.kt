/*
 * Reads and writes PrefectureListResponse, whose only key is prefectureList. The list is handed to
 * a List<Prefecture> adapter obtained from moshi, which in turn handles each element. fromJson
 * builds the object with its no-argument constructor and then assigns the list.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PrefectureListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrefectureListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("prefectureList")

  /**
   * The element and list types are non-null, so a JSON null for the whole list is caught by the
   * elvis check in fromJson.
   */
  private val prefectureListAdapter: JsonAdapter<List<PrefectureListResponse.Prefecture>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PrefectureListResponse.Prefecture::class.java), emptySet(), "prefectureList")

  override fun fromJson(reader: JsonReader): PrefectureListResponse {
    reader.beginObject()
    var prefectureList: List<PrefectureListResponse.Prefecture>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for prefectureList throws the JsonDataException from unexpectedNull
        // instead of being stored.
        0 -> prefectureList = prefectureListAdapter.fromJson(reader) ?: throw unexpectedNull("prefectureList",
            "prefectureList", reader)
      }
    }
    reader.endObject()
    return PrefectureListResponse().apply {
      // If the key was absent, the object keeps its emptyList default, so {} yields an empty list
      // rather than an error.
      this.prefectureList = prefectureList ?: this.prefectureList
    }
  }

  override fun toJson(writer: JsonWriter, value_: PrefectureListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prefectureList")
    prefectureListAdapter.toJson(writer, value_.prefectureList)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("PrefectureListResponse")
      append(')') }
}
