/*
 * Converts AddCABCardResponse to and from JSON objects with Moshi. The constructor fetches one
 * Moshi adapter per property type, and fromJson and toJson pass each property's value to the
 * matching one. Only success is required; the other three properties default to null when their
 * keys are absent.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.io.IOException
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode

class AddCABCardResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddCABCardResponse>() {
    /**
     * The index order here is what selectName returns: success 0, errorCode 1, errorMessage 2,
     * response 3, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success",
        "errorCode", "errorMessage", "response")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "success")

    private val nullableAPIErrorCodeAdapter: JsonAdapter<APIErrorCode?> =
        moshi.adapter(APIErrorCode::class.java, emptySet(), "errorCode")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "errorMessage")

    private val nullableBodyAddCABCardResponseAdapter:
            JsonAdapter<BodyAddCABCardResponse?> = moshi.adapter(BodyAddCABCardResponse::class.java,
            emptySet(), "response")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): AddCABCardResponse {
        // Kept nullable so that a missing success key can be told apart from false after the loop.
        var success: Boolean? = null
        var errorCode: APIErrorCode? = null
        var errorMessage: String? = null
        var response: BodyAddCABCardResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice is read twice, and the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> {
                    success = booleanAdapter.fromJson(reader)
                    // A JSON null for success is rejected here rather than stored, since the
                    // constructor needs a non-null Boolean.
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success", reader)
                    }
                }
                1 -> errorCode = nullableAPIErrorCodeAdapter.fromJson(reader)
                2 -> errorMessage = nullableStringAdapter.fromJson(reader)
                3 -> response = nullableBodyAddCABCardResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddCABCardResponse(
            success ?: throw Util.missingProperty("success", "success", reader),
            errorCode,
            errorMessage,
            response)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: AddCABCardResponse?
    ) {
        if (value_ == null) {
            // A null object is refused outright instead of being written as a JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("errorCode")
        nullableAPIErrorCodeAdapter.toJson(writer, value_.errorCode)
        writer.name("errorMessage")
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.name("response")
        nullableBodyAddCABCardResponseAdapter.toJson(writer, value_.response)
        writer.endObject()
    }

    /**
     * Capacity 40 fits the 21-character prefix, the 18-character class name and the closing
     * parenthesis exactly.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AddCABCardResponse").append(')')
    }
}
