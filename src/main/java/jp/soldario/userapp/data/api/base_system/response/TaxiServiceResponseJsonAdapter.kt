/*
 * Converts between JSON objects and TaxiServiceResponse values, reading and writing the two keys
 * serviceId and isEnable. Both field adapters come from the Moshi instance passed in. fromJson
 * collects each key into a local variable and builds the object only after the whole JSON object
 * has been consumed. A required key that is null or absent makes reading fail with an exception,
 * while unknown keys are skipped.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TaxiServiceResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<TaxiServiceResponse>() {
  /**
   * selectName returns 0 for serviceId and 1 for isEnable, and the when branches in fromJson rely
   * on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("serviceId", "isEnable")

  private val serviceIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "serviceId")

  private val isEnableAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isEnable")

  override fun fromJson(reader: JsonReader): TaxiServiceResponse {
    var serviceId: String? = null
    var isEnable: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> serviceId = serviceIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceId",
            "serviceId", reader)
        1 -> isEnable = isEnableAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnable",
            "isEnable", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TaxiServiceResponse(
        serviceId = serviceId ?: throw Util.missingProperty("serviceId", "serviceId", reader),
        isEnable = isEnable ?: throw Util.missingProperty("isEnable", "isEnable", reader)
    )
  }

  /**
   * A null argument throws instead of writing JSON null, so callers that need nulls must wrap the
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: TaxiServiceResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serviceId")
    serviceIdAdapter.toJson(writer, value_.serviceId)
    writer.name("isEnable")
    isEnableAdapter.toJson(writer, value_.isEnable)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(TaxiServiceResponse)"
}
