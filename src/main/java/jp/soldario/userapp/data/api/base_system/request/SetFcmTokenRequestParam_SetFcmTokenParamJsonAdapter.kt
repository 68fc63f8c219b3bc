/*
 * Reads and writes the inner SetFcmToken object, which has two required keys, appKey and fcmToken.
 * Each key is matched by its position in options and decoded by its own nested adapter. Any other
 * key is skipped, and the read fails if either key is missing or null. toJson writes the two keys
 * in a fixed order, as {"appKey":…,"fcmToken":"…"}.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

public class SetFcmTokenRequestParam_SetFcmTokenParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetFcmTokenRequestParam.SetFcmTokenParam>() {
  /**
   * 62 = 21 + 40 + 1, the exact length of the built string.
   */
  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("SetFcmTokenRequestParam.SetFcmTokenParam").append(')')

    }

  /**
   * Indices 0 and 1 here are the branch numbers in fromJson, so adding or reordering names means
   * updating that when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appKey", "fcmToken")

  private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, emptySet(),
      "appKey")

  private val fcmTokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fcmToken")

  public override fun fromJson(reader: JsonReader): SetFcmTokenRequestParam.SetFcmTokenParam {
    var _appKey: AppKey? = null
    var _fcmToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> _appKey = appKeyAdapter.fromJson(reader) ?: throw
            unexpectedNull("appKey", "appKey", reader)
        1 -> _fcmToken = fcmTokenAdapter.fromJson(reader) ?: throw unexpectedNull("fcmToken",
            "fcmToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both values are checked only after the whole object is consumed, so key order in the input
    // does not matter. If a key is repeated, the last value read wins.
    return SetFcmTokenRequestParam.SetFcmTokenParam(
      appKey = _appKey ?: throw missingProperty("appKey", "appKey", reader),
      fcmToken = _fcmToken ?: throw missingProperty("fcmToken", "fcmToken", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SetFcmTokenRequestParam.SetFcmTokenParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    appKeyAdapter.toJson(writer, value_.appKey)
    writer.name("fcmToken")
    fcmTokenAdapter.toJson(writer, value_.fcmToken)
    writer.endObject()
  }
}
