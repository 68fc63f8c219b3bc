/*
 * Converts a JSON object with "serviceId", "error" and "config" to and from
 * GetExpenseServiceResponse. fromJson streams through the keys into locals, passes the nested
 * config object to the Config adapter obtained from Moshi, and builds the result after endObject.
 * serviceId and config are both required: either one explicitly null fails during reading, and
 * either one absent fails at construction. error may be absent or null.
 */
package jp.soldario.userapp.data.api.expense.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetExpenseServiceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetExpenseServiceResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("serviceId", "error", "config")

  private val serviceIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "serviceId")

  private val errorAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "error")

  /**
   * Because this adapter is looked up through Moshi, the config value is parsed by whichever
   * adapter Moshi resolves for Config, including that adapter's rules for skipping keys.
   */
  private val configAdapter: JsonAdapter<Config> = moshi.adapter<Config>(Config::class.java,
      emptySet(), "config")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "GetExpenseServiceResponse" + ")"

  override fun fromJson(reader: JsonReader): GetExpenseServiceResponse {
    var serviceId: String? = null
    var error: String? = null
    var config: Config? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> serviceId = serviceIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceId",
            "serviceId", reader)
        1 -> error = errorAdapter.fromJson(reader)
        2 -> config = configAdapter.fromJson(reader) ?: throw Util.unexpectedNull("config",
            "config", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so a body missing both serviceId and config reports only
    // serviceId.
    return GetExpenseServiceResponse(
        serviceId = serviceId ?: throw Util.missingProperty("serviceId", "serviceId", reader),
        error = error,
        config = config ?: throw Util.missingProperty("config", "config", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GetExpenseServiceResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serviceId")
    serviceIdAdapter.toJson(writer, value.serviceId)
    writer.name("error")
    errorAdapter.toJson(writer, value.error)
    writer.name("config")
    configAdapter.toJson(writer, value.config)
    writer.endObject()
  }
}
