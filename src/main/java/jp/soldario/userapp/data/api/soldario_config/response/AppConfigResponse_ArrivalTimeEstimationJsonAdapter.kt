/*
 * Reads and writes AppConfigResponse.ArrivalTimeEstimation, whose only key, acceptance_rate, is
 * optional and nullable. Unknown keys are skipped on read, and writing always emits
 * acceptance_rate.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppConfigResponse_ArrivalTimeEstimationJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppConfigResponse.ArrivalTimeEstimation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("acceptance_rate")

  /**
   * javaObjectType requests the adapter for the boxed Double rather than the primitive double,
   * which matches the declared Double? type so that a JSON null can be read as null.
   */
  private val acceptanceRateAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "acceptanceRate")

  override fun fromJson(reader: JsonReader): AppConfigResponse.ArrivalTimeEstimation {
    var acceptanceRate: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An absent key and an explicit null both leave acceptanceRate null, and the constructor
        // below receives it as it is.
        0 -> acceptanceRate = acceptanceRateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppConfigResponse.ArrivalTimeEstimation(
        acceptanceRate = acceptanceRate
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppConfigResponse.ArrivalTimeEstimation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("acceptance_rate")
    acceptanceRateAdapter.toJson(writer, value_.acceptanceRate)
    writer.endObject()
  }

  /**
   * The capacity 61 is the exact length: 21 for GeneratedJsonAdapter(, 39 for
   * AppConfigResponse.ArrivalTimeEstimation and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("AppConfigResponse.ArrivalTimeEstimation").append(')') }
}
