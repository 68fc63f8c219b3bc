/*
 * Reads and writes the inner Body object of the FCM token request, with keys appKey and fcmToken,
 * using the adapters for AppKey and String that Moshi supplies. Both keys are required: a missing
 * key or a JSON null throws. Unknown keys are skipped, and a repeated key keeps its last value.
 * Writing always emits appKey first, then fcmToken.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

internal class FcmTokenRequestParams_BodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FcmTokenRequestParams.Body>() {
  private val options: JsonReader.Options = JsonReader.Options.of("appKey", "fcmToken")

  /**
   * Construction fails if the Moshi instance has no adapter for AppKey.
   */
  private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, emptySet(),
      "appKey")

  private val fcmTokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "fcmToken")

  override fun fromJson(reader: JsonReader): FcmTokenRequestParams.Body {
    var _reader = reader
    var appKey: AppKey? = null
    var fcmToken: String? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
            appKey = appKeyAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("appKey", "appKey",
                _reader)
        }
        1 -> {
            fcmToken = fcmTokenAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("fcmToken",
                "fcmToken", _reader)
        }
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Example: {"fcmToken":"t"} on its own fails here with a missing-property error naming appKey.
    return FcmTokenRequestParams.Body(
        appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", _reader),
        fcmToken = fcmToken ?: throw Util.missingProperty("fcmToken", "fcmToken", _reader)
    )
  }

  /**
   * A null value throws before anything is written, so no partial object reaches the writer.
   * Callers who want null output wrap this adapter in nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: FcmTokenRequestParams.Body?) {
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

  /**
   * 48 = 21 + 26 + 1 characters of the label.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("FcmTokenRequestParams.Body").append(')')
  }
}
