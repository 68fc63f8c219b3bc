/*
 * Converts PostExpenseServiceRequest to and from a JSON object with the keys appKey and config.
 * Reading matches keys against options and passes the nested config to the Config adapter from the
 * same Moshi instance. It then fills a new request only with the values it actually found. Writing
 * emits appKey and then config for every request.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.expense.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class PostExpenseServiceRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostExpenseServiceRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "appKey", "config"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "appKey"
    )

    private val configAdapter: JsonAdapter<PostExpenseServiceRequest.Config> = moshi.adapter(
        PostExpenseServiceRequest.Config::class.java, emptySet(), "config"
    )

    override fun fromJson(reader: JsonReader): PostExpenseServiceRequest {
        var appKey: String? = null
        var config: PostExpenseServiceRequest.Config? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow options, with appKey at 0 and config at 1; any other key is skipped
            // together with its value.
            when (reader.selectName(options)) {
                0 -> appKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("appKey", "appKey", reader)
                // A null config value throws instead of falling back to an empty Config.
                1 -> config = configAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("config", "config", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = PostExpenseServiceRequest()
        // For example, {"config":{}} yields an empty appKey and a Config holding its own defaults.
        result.appKey = appKey ?: result.appKey
        result.config = config ?: result.config
        return result
    }

    override fun toJson(writer: JsonWriter, value_: PostExpenseServiceRequest?) {
        // Only non-null requests are accepted; callers that need null support must wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appKey")
        stringAdapter.toJson(writer, value_.appKey)
        writer.name("config")
        configAdapter.toJson(writer, value_.config)
        writer.endObject()
    }

    override fun toString(): String  {
        return "GeneratedJsonAdapter(PostExpenseServiceRequest)"
    }
}
