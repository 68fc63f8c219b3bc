/*
 * Reads and writes UpdateCreditCardInformationResponse as a JSON object through Moshi, using
 * per-field adapters fetched from the Moshi instance at construction. fromJson walks the object
 * once, matches each key against a fixed name table and hands the value to the matching adapter.
 * toJson writes the four keys back in the same order. Only success is required, so parsing aborts
 * if success is missing or null, while the other three fields simply stay null.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode

class UpdateCreditCardInformationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateCreditCardInformationResponse>() {
    /**
     * The order of these names fixes the indexes 0 to 3 that selectName returns in fromJson, so
     * reordering them would route values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("success", "errorCode", "errorMessage", "response")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "success"
        )

    private val nullableAPIErrorCodeAdapter: JsonAdapter<APIErrorCode?> =
        moshi.adapter(
            APIErrorCode::class.java,
            emptySet(),
            "errorCode"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "errorMessage"
        )

    private val nullableBodyUpdateCreditCardInformationResponseAdapter: JsonAdapter<BodyUpdateCreditCardInformationResponse?> =
        moshi.adapter(
            BodyUpdateCreditCardInformationResponse::class.java,
            emptySet(),
            "response"
        )

    override fun fromJson(reader: JsonReader): UpdateCreditCardInformationResponse {
        reader.beginObject()
        var success: Boolean? = null
        var errorCode: APIErrorCode? = null
        var errorMessage: String? = null
        var response: BodyUpdateCreditCardInformationResponse? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for success throws at once instead of being stored, because the
                    // constructor needs a non-null Boolean.
                    success = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "success",
                            "success",
                            reader
                        )
                }

                // If a key appears twice, the later value overwrites the earlier one.
                1 -> errorCode = nullableAPIErrorCodeAdapter.fromJson(reader)
                2 -> errorMessage = nullableStringAdapter.fromJson(reader)
                3 -> response = nullableBodyUpdateCreditCardInformationResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // A missing success can only be detected here, after the whole object has been read; for
        // example, {"errorMessage":"x"} fails with a missing-property error.
        return UpdateCreditCardInformationResponse(
            success = success ?: throw Util.missingProperty(
                "success",
                "success",
                reader
            ),
            errorCode = errorCode,
            errorMessage = errorMessage,
            response = response
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateCreditCardInformationResponse?) {
        // A null value cannot be written as an object; wrapping this adapter with nullSafe() makes
        // it emit a JSON null instead.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every key is named here, but whether null values appear in the output depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("errorCode")
        nullableAPIErrorCodeAdapter.toJson(writer, value_.errorCode)
        writer.name("errorMessage")
        nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.name("response")
        nullableBodyUpdateCreditCardInformationResponseAdapter.toJson(writer, value_.response)
        writer.endObject()
    }

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("UpdateCreditCardInformationResponse").append(')')
    }
}
