/*
 * Reads and writes the inner Body as a JSON object with keys appKey and cabKaiinId, passing each
 * value to an adapter looked up from Moshi when this adapter is built. Both fields are required in
 * both directions. fromJson rejects an explicit null as soon as it is read and a missing key only
 * after the object closes. For a non-null value, toJson writes both keys in the order appKey,
 * cabKaiinId.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

class AuthorizeCABCardRequestParam_BodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<AuthorizeCABCardRequestParam.Body>() {

  private val options: JsonReader.Options = JsonReader.Options.of("appKey", "cabKaiinId")

  private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter<AppKey>(AppKey::class.java, setOf(),
      "appKey")

  private val cabKaiinIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, setOf(),
      "cabKaiinId")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): AuthorizeCABCardRequestParam.Body {
    var appKey: AppKey? = null
    var cabKaiinId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order. The indices follow the order given to Options.of, and
      // unknown keys are skipped, so extra fields in the input do not make parsing fail.
      when (reader.selectName(options)) {
        0 -> appKey = appKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey", "appKey", reader)
        1 -> cabKaiinId = cabKaiinIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cabKaiinId",
            "cabKaiinId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing-key checks run only after endObject, and the elvis operators are evaluated in order,
    // so when both keys are absent the error names appKey.
    return AuthorizeCABCardRequestParam.Body(
        appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", reader),
        cabKaiinId = cabKaiinId ?: throw Util.missingProperty("cabKaiinId", "cabKaiinId", reader)
        )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: AuthorizeCABCardRequestParam.Body?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    appKeyAdapter.toJson(writer, value_.appKey)
    writer.name("cabKaiinId")
    cabKaiinIdAdapter.toJson(writer, value_.cabKaiinId)
    writer.endObject()
  }

  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("AuthorizeCABCardRequestParam.Body").append(')')
    }
}
