/*
 * Reads and writes PostExpenseServiceResponse as a JSON object with the single key "statusCode".
 * Any other key is skipped on read.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.expense.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [PostExpenseServiceResponse].
 */
class PostExpenseServiceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PostExpenseServiceResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("statusCode")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "statusCode"
    )

    override fun fromJson(reader: JsonReader): PostExpenseServiceResponse {
        // Stays null until "statusCode" is read, so a missing key keeps the instance's default: {}
        // yields 0 and {"statusCode":201} yields 201.
        var statusCode: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws JsonDataException instead of falling back to 0.
                0 -> statusCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusCode", "statusCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PostExpenseServiceResponse().apply {
            this.statusCode = statusCode ?: this.statusCode
        }
    }

    override fun toJson(writer: JsonWriter, value_: PostExpenseServiceResponse?) {
        // A null value is refused instead of written as JSON null, so callers must wrap this
        // adapter with nullSafe() for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statusCode")
        intAdapter.toJson(writer, value_.statusCode)
        writer.endObject()
    }

    /**
     * Label shown only when the adapter itself is printed, such as in logs.
     */
    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(").append("PostExpenseServiceResponse").append(')')
        }
    }
}
