/*
 * Serializes the credit-card Body to and from a JSON object with four keys, each value handled by
 * its own adapter taken from Moshi at construction. fromJson gathers values into nullable locals
 * while scanning keys in any order, then builds the Body once the object ends. appKey,
 * zenmedexKaiinId and isForQr must be present and non-null, while prefectureCode may be null or
 * missing. toJson writes all four keys in declaration order.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

class AuthorizeCreditCardRequestParam_BodyJsonAdapter(moshi: Moshi) :
    JsonAdapter<AuthorizeCreditCardRequestParam.Body>() {

  private val options: JsonReader.Options = JsonReader.Options.of("appKey", "zenmedexKaiinId", "isForQr",
      "prefectureCode")

  private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter<AppKey>(AppKey::class.java, setOf(),
      "appKey")

  private val zenmedexKaiinIdAdapter: JsonAdapter<ZenmeDexMemberId> =
      moshi.adapter<ZenmeDexMemberId>(ZenmeDexMemberId::class.java, setOf(), "zenmedexKaiinId")

  private val isForQrAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, setOf(),
      "isForQr")

  private val prefectureCodeAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      setOf(), "prefectureCode")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): AuthorizeCreditCardRequestParam.Body {
    var appKey: AppKey? = null
    var zenmedexKaiinId: ZenmeDexMemberId? = null
    var isForQr: Boolean? = null
    var prefectureCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> appKey = appKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey", "appKey",
            reader)
        1 -> zenmedexKaiinId = zenmedexKaiinIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zenmedexKaiinId", "zenmedexKaiinId",
            reader)
        2 -> isForQr = isForQrAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isForQr", "isForQr",
            reader)
        // There is no null check here, so both an explicit null and an absent key leave
        // prefectureCode null, and a repeated key keeps the last value.
        3 -> prefectureCode = prefectureCodeAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in declaration order, so when several are missing the error
    // names appKey first, then zenmedexKaiinId, then isForQr.
    return AuthorizeCreditCardRequestParam.Body(
        appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", reader),
        zenmedexKaiinId = zenmedexKaiinId ?: throw Util.missingProperty("zenmedexKaiinId", "zenmedexKaiinId", reader),
        isForQr = isForQr ?: throw Util.missingProperty("isForQr", "isForQr", reader),
        prefectureCode = prefectureCode
        )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: AuthorizeCreditCardRequestParam.Body?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    appKeyAdapter.toJson(writer, value_.appKey)
    writer.name("zenmedexKaiinId")
    zenmedexKaiinIdAdapter.toJson(writer, value_.zenmedexKaiinId)
    writer.name("isForQr")
    isForQrAdapter.toJson(writer, value_.isForQr)
    // prefectureCode is written even when it is null; whether the key then appears with a null
    // value or is dropped depends on the writer's serializeNulls setting.
    writer.name("prefectureCode")
    prefectureCodeAdapter.toJson(writer, value_.prefectureCode)
    writer.endObject()
  }

  /**
   * 58 equals the output length: 21 prefix characters, 36 for the nested class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("AuthorizeCreditCardRequestParam.Body").append(')')
    }
}
