/*
 * Reads and writes PrefectureListResponse.Prefecture, whose keys name, prefectureSortKey and
 * displayName are all required. fromJson collects each key into a nullable local, rejecting
 * explicit nulls as they are read and absent keys once the object ends, and then calls the
 * constructor. The nested displayName object is handed to an adapter obtained from moshi, both
 * when reading and when writing. Unknown keys are skipped, so extra fields do not break parsing.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class PrefectureListResponse_PrefectureJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PrefectureListResponse.Prefecture>() {
  /**
   * This order fixes the selectName results used in fromJson: 0 is name, 1 is prefectureSortKey
   * and 2 is displayName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "prefectureSortKey",
      "displayName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * An adapter for primitive int. prefectureSortKey is still checked for null before it reaches
   * the constructor's Int parameter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "prefectureSortKey")

  private val displayNameAdapter: JsonAdapter<PrefectureListResponse.DisplayName> =
      moshi.adapter(PrefectureListResponse.DisplayName::class.java, emptySet(), "displayName")

  override fun fromJson(reader: JsonReader): PrefectureListResponse.Prefecture {
    reader.beginObject()
    var name: String? = null
    var prefectureSortKey: Int? = null
    var displayName: PrefectureListResponse.DisplayName? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // Null checks happen per key, so an explicit null fails with unexpectedNull naming that
        // key, even if the other keys are fine.
        0 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
        1 -> prefectureSortKey = intAdapter.fromJson(reader) ?: throw
            unexpectedNull("prefectureSortKey", "prefectureSortKey", reader)
        2 -> displayName = displayNameAdapter.fromJson(reader) ?: throw unexpectedNull("displayName",
            "displayName", reader)
      }
    }
    reader.endObject()
    // Missing keys are reported in argument order. With both name and displayName absent, the
    // error names name, because the first elvis throws before the others run.
    return PrefectureListResponse.Prefecture(
        name ?: throw missingProperty("name", "name", reader),
        prefectureSortKey ?: throw missingProperty("prefectureSortKey", "prefectureSortKey",
            reader),
        displayName ?: throw missingProperty("displayName", "displayName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PrefectureListResponse.Prefecture?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("prefectureSortKey")
    intAdapter.toJson(writer, value_.prefectureSortKey)
    writer.name("displayName")
    // Writing uses the same nested adapter as reading, so displayName is emitted as an object with
    // its en key.
    displayNameAdapter.toJson(writer, value_.displayName)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("PrefectureListResponse.Prefecture")
      append(')') }
}
