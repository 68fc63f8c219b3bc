/*
 * Wraps DeleteCreditCardParam under the single key DeleteCreditCard, for example
 * {"DeleteCreditCard":{"appKey":…,"zenmedexKaiinId":…}}. The nested object is passed whole to
 * bodyAdapter, so its own required-field checks apply inside. Errors name both the Kotlin property
 * body and the JSON key DeleteCreditCard.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class DeleteCreditCardRequestParamJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteCreditCardRequestParam>() {

    private val options: JsonReader.Options = JsonReader.Options.of("DeleteCreditCard")

    private val bodyAdapter: JsonAdapter<DeleteCreditCardParam> = moshi.adapter(DeleteCreditCardParam::class.java, emptySet(), "body")


    override fun fromJson(reader: JsonReader): DeleteCreditCardRequestParam {

        reader.beginObject()

        var body: DeleteCreditCardParam? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for DeleteCreditCard fails at once; a repeated key overwrites the
                // earlier body.
                0 -> body = bodyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("body", "DeleteCreditCard", reader)
                -1 -> {
                    // Any other top-level key is skipped, name and value, so extra fields beside
                    // DeleteCreditCard do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reached only after the whole object is read, so an absent DeleteCreditCard key fails
        // here.
        return DeleteCreditCardRequestParam(body
                ?: throw Util.missingProperty("body", "DeleteCreditCard", reader))
    }

    /**
     * Always emits exactly one key; null input throws, so callers that need nullable output must
     * use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: DeleteCreditCardRequestParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DeleteCreditCard")
        bodyAdapter.toJson(writer, value.body)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("DeleteCreditCardRequestParam").append(')')
    }
}
