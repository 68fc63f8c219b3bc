/*
 * Reads and writes SendReceiptResponse as a JSON object with a required boolean under success and
 * an optional SoldarioErrorCode under error_code. fromJson collects both values while walking the
 * keys, validates only success, and builds the model after the object closes. toJson writes both
 * names in a fixed order and leaves how a null error code is written to errorCodeAdapter.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.receipt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class SendReceiptResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendReceiptResponse>() {
    /**
     * Index 0 is success and index 1 is error_code. Any other key returns -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("success", "error_code")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "success")

    private val errorCodeAdapter: JsonAdapter<SoldarioErrorCode> =
        moshi.adapter(SoldarioErrorCode::class.java, emptySet(), "errorCode")

    override fun fromJson(reader: JsonReader): SendReceiptResponse {
        var success: Boolean? = null
        var errorCode: SoldarioErrorCode? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for success throws at once. A missing key is caught after the
                    // loop instead.
                    success = booleanAdapter.fromJson(reader)
                    if (success == null) {
                        throw Util.unexpectedNull("success", "success", reader)
                    }
                }
                1 -> {
                    // Unlike the success branch, there is no null check here. Whatever the error
                    // code adapter returns, null included, is kept.
                    errorCode = errorCodeAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With input {"error_code":…} and no success key, reading fails here. With
        // {"success":true}, it yields errorCode null.
        return SendReceiptResponse(
            success = success ?: throw Util.missingProperty("success", "success", reader),
            errorCode = errorCode
        )
    }

    override fun toJson(writer: JsonWriter, value: SendReceiptResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("error_code")
        // The error_code name is written even when value.errorCode is null. The adapter call then
        // receives null.
        errorCodeAdapter.toJson(writer, value.errorCode)
        writer.endObject()
    }

    /**
     * 41 = 21 for the prefix + 19 for SendReceiptResponse + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").
            append("SendReceiptResponse").append(')') }
}
