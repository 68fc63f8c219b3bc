/*
 * Converts GetExpenseServiceResponse to and from a JSON object through a JsonReader and
 * JsonWriter. Reading stores each known key in a nullable local and passes the nested config
 * object to the Config adapter from the same Moshi instance. It then copies the values it found
 * onto a fresh instance. Writing always emits all three keys.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.expense.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class GetExpenseServiceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetExpenseServiceResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "config", "error", "serviceId"
    )

    private val configAdapter: JsonAdapter<GetExpenseServiceResponse.Config> = moshi.adapter(
        GetExpenseServiceResponse.Config::class.java, emptySet(), "config"
    )

    /**
     * This one String adapter reads and writes both the error and serviceId values, despite the
     * label passed here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "error"
    )

    override fun fromJson(reader: JsonReader): GetExpenseServiceResponse {
        var config: GetExpenseServiceResponse.Config? = null
        var error: String? = null
        var serviceId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options (config 0, error 1, serviceId 2), or -1
            // for any other key; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // An explicit JSON null throws a JsonDataException. A missing key leaves the local
                // null, so the default survives.
                0 -> config = configAdapter.fromJson(reader) ?: throw Util.unexpectedNull("config", "config", reader)
                1 -> error = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("error", "error", reader)
                2 -> serviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceId", "serviceId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = GetExpenseServiceResponse()
        // Missing keys keep the constructor defaults: {"serviceId":"a","x":1} yields serviceId a,
        // an empty error and an empty Config.
        result.config = config ?: result.config
        result.error = error ?: result.error
        result.serviceId = serviceId ?: result.serviceId
        return result
    }

    override fun toJson(writer: JsonWriter, value_: GetExpenseServiceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("config")
        configAdapter.toJson(writer, value_.config)
        writer.name("error")
        stringAdapter.toJson(writer, value_.error)
        writer.name("serviceId")
        stringAdapter.toJson(writer, value_.serviceId)
        writer.endObject()
    }

    override fun toString(): String  {
        return "GeneratedJsonAdapter(GetExpenseServiceResponse)"
    }
}
