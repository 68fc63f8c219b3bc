/*
 * Converts the single-key JSON object of an app-key response to and from GetAppKeyResponse through
 * Moshi. The appKey value is handed to an AppKey adapter created once in the constructor. The key
 * is required: a JSON null throws when read and an absent key throws after endObject, while any
 * other keys are skipped.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

// ************************************************************
//
// アプリキー取得APIのレスポンスJSON変換用
//
// ************************************************************

@Suppress("RedundantVisibilityModifier")
class GetAppKeyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetAppKeyResponse>() {
  @Suppress("ConstantConditionIf")
  private val options: JsonReader.Options = JsonReader.Options.of("appKey")

  private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, setOf(),
      "appKey")

  override fun fromJson(reader_: JsonReader): GetAppKeyResponse {
    var appKey: AppKey? = null
    reader_.beginObject()
    while (reader_.hasNext()) {
      when (reader_.selectName(options)) {
        0 -> {
          appKey = appKeyAdapter.fromJson(reader_)
          if (appKey == null) {
            throw Util.unexpectedNull("appKey", "appKey", reader_)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader_.skipName()
          reader_.skipValue()
        }
      }
    }
    reader_.endObject()
    // appKey is still null here only when the key never appeared, for example in an empty object
    // {}, and that case raises a missing-property error.
    var result = GetAppKeyResponse(
        appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", reader_)
    )
    return result
  }

  override fun toJson(writer_: JsonWriter, value_: GetAppKeyResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer_.beginObject()
    writer_.name("appKey")
    appKeyAdapter.toJson(writer_, value_.appKey)
    writer_.endObject()
  }

  /**
   * 39 is the exact text length: 21 for the prefix, 17 for the class name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
    append("GeneratedJsonAdapter(").append("GetAppKeyResponse").append(')')
  }
}
