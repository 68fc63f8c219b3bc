/*
 * Moshi adapter for the shared result envelope. It reads success, errorCode, errorMessage and
 * response into APIResultCode. The response body is not kept as an object: it is re-encoded as
 * JSON text. Each field uses its own adapter, built once from the given Moshi, so errorCode is
 * decoded by whichever APIErrorCode adapter that Moshi has registered. Writing always emits all
 * four keys in a fixed order.
 */
package jp.soldario.userapp.model.datastore.remote.api.core.json_adapter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.io.IOException

import jp.soldario.userapp.model.datastore.remote.api.core.APIErrorCode
import jp.soldario.userapp.model.datastore.remote.api.core.APIResultCode

/**
 * APIResultCodeのJsonAdapter.
 *
 * responseはJSON文字列として保持する.
 */
class APIResultCodeJsonAdapter(val moshi: Moshi) : JsonAdapter<APIResultCode>() {
    /**
     * The order of these names must match the indices 0 to 3 used in the when block of fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "success",
        "errorCode",
        "errorMessage",
        "response"
    )

    private val successAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java).nonNull()
    private val errorCodeAdapter: JsonAdapter<APIErrorCode?> =
        moshi.adapter(APIErrorCode::class.java).nullSafe()
    private val errorMessageAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java).nullSafe()
    /**
     * Built for Any, so readJsonValue output (maps, lists, strings, doubles, booleans) can be
     * turned back into JSON text.
     */
    private val responseAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java).nonNull()

    /**
     * A field that is missing or null keeps its default: false, NONE, an empty string and an empty
     * string.
     */
    override fun fromJson(reader: JsonReader): APIResultCode? {
        var success = false
        var errorCode = APIErrorCode.NONE
        var errorMessage = ""
        var response = ""
        reader.beginObject()
        while (reader.hasNext()) {
            val i = reader.selectName(options)
            // An explicit null is consumed here, so that field keeps its default value.
            if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull<Any?>()
                continue
            }
            when (i) {
                0 -> success = successAdapter.fromJson(reader) ?: false
                1 -> errorCode = errorCodeAdapter.fromJson(reader) ?: APIErrorCode.NONE
                2 -> errorMessage = errorMessageAdapter.fromJson(reader) ?: ""
                // Numbers come back as doubles. For example, a response of {"id":1} is stored as
                // the text {"id":1.0}.
                3 -> response = responseAdapter.toJson(reader.readJsonValue())
                -1 -> {
                    // Both the unknown name and its value must be consumed, or the next selectName
                    // would read the wrong token.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return APIResultCode(
            success = success,
            errorCode = errorCode,
            errorMessage = errorMessage,
            response = response
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: APIResultCode?) {
        // A null value throws NullPointerException instead of writing a JSON null.
        value?.run {
            writer.beginObject()
            writer.name("success")
            successAdapter.toJson(writer, success)
            writer.name("errorCode")
            errorCodeAdapter.toJson(writer, errorCode)
            writer.name("errorMessage")
            errorMessageAdapter.toJson(writer, errorMessage)
            writer.name("response")
            // response holds a String here, so it is written as a quoted JSON string, not as the
            // nested object it was read from.
            responseAdapter.toJson(writer, response)
            writer.endObject()
        } ?: throw NullPointerException("value was null.")
    }
}
