/*
 * Converts SoldarioErrorResponse to and from a JSON object, passing each value to an adapter that
 * the given Moshi resolves for SoldarioErrorCode or SoldarioCodeType. fromJson reads the object's
 * names in any order, keeps the last value seen for a repeated key, and discards unknown keys. It
 * builds the response only after endObject, so a missing error_code is reported once the whole
 * object has been consumed. toJson is the reverse: it always writes both keys in a fixed order and
 * throws on a null response.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Maps an error body to SoldarioErrorResponse. error_code is required and may not be null; code_type
 * is optional and may be null or absent.
 */
class SoldarioErrorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SoldarioErrorResponse>() {

    /**
     * Order matters: selectName returns 0 for error_code, 1 for code_type and -1 for any other
     * name, and the when branches in fromJson depend on those indexes.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("error_code", "code_type")

    private val errorCodeAdapter: JsonAdapter<SoldarioErrorCode> =
        moshi.adapter(
            SoldarioErrorCode::class.java,
            emptySet(),
            "errorCode"
        )

    private val codeTypeAdapter: JsonAdapter<SoldarioCodeType?> =
        moshi.adapter(
            SoldarioCodeType::class.java,
            emptySet(),
            "codeType"
        )

    override fun fromJson(reader: JsonReader): SoldarioErrorResponse {
        var errorCode: SoldarioErrorCode? = null
        var codeType: SoldarioCodeType? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> errorCode = errorCodeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("errorCode", "error_code", reader)

                1 -> codeType = codeTypeAdapter.fromJson(reader)

                -1 -> {
                    // selectName does not consume a name it fails to match, so skipName must run
                    // before skipValue, or the reader would still be on the name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SoldarioErrorResponse(
            errorCode = errorCode ?: throw Util.missingProperty(
                "errorCode",
                "error_code",
                reader
            ),
            codeType = codeType
        )
    }

    override fun toJson(writer: JsonWriter, value_: SoldarioErrorResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("error_code")
        errorCodeAdapter.toJson(writer, value_.errorCode)
        writer.name("code_type")
        codeTypeAdapter.toJson(writer, value_.codeType)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(")
        append("SoldarioErrorResponse")
        append(')')
    }
}
