/*
 * Reads and writes UnregisterUserRequestParam.Body as a JSON object with the single required key
 * appKey. The value of appKey is handled by the adapter Moshi supplies for AppKey. Unknown keys
 * are skipped, a missing or null appKey throws, and toJson rejects a null Body outright.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

public class UnregisterUserRequestParam_BodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UnregisterUserRequestParam.Body>() {
  /**
   * 53 = 21 + 31 + 1, the length of the final string.
   */
  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("UnregisterUserRequestParam.Body").append(')')

    }

  /**
   * Index 0 in fromJson's when stands for "appKey", and any other name yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appKey")

  private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, emptySet(),
      "appKey")

  public override fun fromJson(reader: JsonReader): UnregisterUserRequestParam.Body {
    var _appKey: AppKey? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _appKey = appKeyAdapter.fromJson(reader) ?: throw unexpectedNull("appKey",
            "appKey", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next key, so
          // extra fields sent for this object do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UnregisterUserRequestParam.Body(
      appKey = _appKey ?: throw missingProperty("appKey", "appKey", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UnregisterUserRequestParam.Body?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    appKeyAdapter.toJson(writer, value_.appKey)
    writer.endObject()
  }
}
