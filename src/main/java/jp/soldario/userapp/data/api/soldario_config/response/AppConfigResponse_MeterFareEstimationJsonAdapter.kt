/*
 * Reads and writes the two coefficients of a MeterFareEstimation, upper_coef and lower_coef. Both
 * go through one shared Float adapter, and both are required. A null value fails as soon as it is
 * read, while an absent key fails after the object closes. Unlisted keys are skipped.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class AppConfigResponse_MeterFareEstimationJsonAdapter(
    moshi: Moshi,
): JsonAdapter<AppConfigResponse.MeterFareEstimation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("upper_coef", "lower_coef")

  /**
   * JSON numbers are narrowed to Float, so a value such as 1.1 is held with single precision.
   */
  private val floatAdapter: JsonAdapter<Float> =
      moshi.adapter<Float>(Float::class.java, setOf(), "upperCoef")

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("AppConfigResponse.MeterFareEstimation")
          .append(')') }

  override fun fromJson(reader: JsonReader): AppConfigResponse.MeterFareEstimation {
    var upperCoef: Float? = null
    var lowerCoef: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> upperCoef = floatAdapter.fromJson(reader) ?:
            throw unexpectedNull("upperCoef", "upper_coef", reader)
        1 -> lowerCoef = floatAdapter.fromJson(reader) ?:
            throw unexpectedNull("lowerCoef", "lower_coef", reader)
      }
    }
    reader.endObject()
    // For example, {"upper_coef":1.2,"lower_coef":0.8} gives upperCoef 1.2f and lowerCoef 0.8f. If
    // lower_coef is left out, missingProperty fails and names both lowerCoef and lower_coef.
    return AppConfigResponse.MeterFareEstimation(
        upperCoef = upperCoef ?: throw missingProperty("upperCoef", "upper_coef", reader),
        lowerCoef = lowerCoef ?: throw missingProperty("lowerCoef", "lower_coef", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppConfigResponse.MeterFareEstimation?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("upper_coef")
    floatAdapter.toJson(writer, value_.upperCoef)
    writer.name("lower_coef")
    floatAdapter.toJson(writer, value_.lowerCoef)
    writer.endObject()
  }
}
