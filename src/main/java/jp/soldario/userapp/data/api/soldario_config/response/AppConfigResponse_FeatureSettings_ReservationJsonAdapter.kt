/*
 * Reads and writes a Reservation whose two fields are both optional. fromJson walks the object,
 * skips keys that are not listed, and keeps whatever each delegate returns. An absent or null key
 * therefore just leaves that field null, and no missing or null check is made. toJson emits both
 * keys every time, in a fixed order.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppConfigResponse_FeatureSettings_ReservationJsonAdapter(
    moshi: Moshi,
):
  JsonAdapter<AppConfigResponse.FeatureSettings.Reservation>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("start_period_margin_minute", "call_center_phone_number")

  /**
   * javaObjectType asks Moshi for the boxed Integer adapter, so a JSON null can come back as null
   * here.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      setOf(), "startPeriodMarginMinutes")



  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      setOf(), "callCenterPhoneNumber")



  override
  fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("AppConfigResponse.FeatureSettings.Reservation")
          .append(')') }

  override fun fromJson(reader: JsonReader): AppConfigResponse.FeatureSettings.Reservation {
    var startPeriodMarginMinutes: Int? = null
    var callCenterPhoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> startPeriodMarginMinutes = integerAdapter.fromJson(reader)
        1 -> callCenterPhoneNumber = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AppConfigResponse.FeatureSettings.Reservation(
        startPeriodMarginMinutes = startPeriodMarginMinutes,
        callCenterPhoneNumber = callCenterPhoneNumber
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppConfigResponse.FeatureSettings.Reservation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // When a field is null, the writer's null-serialization setting decides whether this name and
    // value pair appears in the output.
    writer.name("start_period_margin_minute")
    integerAdapter.toJson(writer, value_.startPeriodMarginMinutes)
    writer.name("call_center_phone_number")
    stringAdapter.toJson(writer, value_.callCenterPhoneNumber)
    writer.endObject()
  }
}
