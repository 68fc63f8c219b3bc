/*
 * Wraps GetAppKeyRequestParam.Body under the single key GetAppKey, for example
 * {"GetAppKey":{"osType":…,"osVersion":…,…}}. The nested fields are read and written by the Body
 * adapter obtained from Moshi, so this adapter only handles the outer object. A null or missing
 * GetAppKey value throws, and other top-level keys are skipped.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class GetAppKeyRequestParamJsonAdapter(moshi: Moshi) : JsonAdapter<GetAppKeyRequestParam>() {

    private val options: JsonReader.Options = JsonReader.Options.of("GetAppKey")

    /**
     * Looks up the adapter for the nested Body class, so changes to Body's fields take effect
     * there rather than here.
     */
    private val bodyAdapter: JsonAdapter<GetAppKeyRequestParam.Body> = moshi.adapter(GetAppKeyRequestParam.Body::class.java, emptySet(), "body")

    override fun fromJson(reader: JsonReader): GetAppKeyRequestParam {
        reader.beginObject()
        var body: GetAppKeyRequestParam.Body? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for GetAppKey fails immediately; duplicates keep the last body.
                    body = bodyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("body", "GetAppKey", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent GetAppKey key is reported here, after the object has been consumed.
        return GetAppKeyRequestParam(
            body ?: throw Util.missingProperty("body", "GetAppKey", reader)
        )
    }

    /**
     * Null input throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: GetAppKeyRequestParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("GetAppKey")
            bodyAdapter.toJson(writer, value_.body)
            writer.endObject()
        }
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("GetAppKeyRequestParam").append(')')
    }
}
