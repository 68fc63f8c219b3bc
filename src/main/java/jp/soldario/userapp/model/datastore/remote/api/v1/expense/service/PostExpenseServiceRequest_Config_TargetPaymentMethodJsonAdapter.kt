/*
 * Converts TargetPaymentMethod objects to and from a JSON object with the keys "detail" and
 * "type". When reading, each key is matched by its index in options and its value goes into a
 * local variable, and unknown keys are skipped. The values are then copied onto a new instance
 * made with its no-argument constructor. When writing, both keys are always emitted.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.expense.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [PostExpenseServiceRequest.Config.TargetPaymentMethod].
 */
class PostExpenseServiceRequest_Config_TargetPaymentMethodJsonAdapter(moshi: Moshi) : JsonAdapter<PostExpenseServiceRequest.Config.TargetPaymentMethod>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is "detail" and 1 is
     * "type".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("detail", "type")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "detail"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "type"
    )

    override fun fromJson(reader: JsonReader): PostExpenseServiceRequest.Config.TargetPaymentMethod {
        var detail: String? = null
        var type: String? = null
        // Tells an explicit null apart from a missing key: {"detail":null} sets detail to null,
        // while {} keeps the constructor's default.
        var seen0 = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // detail
                    detail = nullableStringAdapter.fromJson(reader)
                    seen0 = true
                }
                // An explicit "type": null fails at once with a JsonDataException naming the field
                // and the reader's path, because this adapter is non-null.
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PostExpenseServiceRequest.Config.TargetPaymentMethod().apply {
            if (seen0) {
                this.detail = detail
            }
            // A missing "type" key leaves the constructor's default untouched.
            this.type = type ?: this.type
        }
    }

    override fun toJson(writer: JsonWriter, value_: PostExpenseServiceRequest.Config.TargetPaymentMethod?) {
        if (value_ == null) {
            // Null values are rejected here, so callers that must write null need the nullSafe()
            // wrapper named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detail")
        nullableStringAdapter.toJson(writer, value_.detail)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString {
            append("GeneratedJsonAdapter(").append("PostExpenseServiceRequest.Config.TargetPaymentMethod").append(')')
        }
    }
}
