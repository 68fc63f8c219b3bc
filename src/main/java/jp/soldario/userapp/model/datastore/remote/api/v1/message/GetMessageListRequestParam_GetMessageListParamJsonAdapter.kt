/*
 * Reads and writes the inner {"appKey": ...} object of the request body. A missing appKey leaves
 * the default empty string, while an explicit null fails with the exception from
 * Util.unexpectedNull. Unknown keys are skipped.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class GetMessageListRequestParam_GetMessageListParamJsonAdapter(moshi: Moshi) : JsonAdapter<GetMessageListRequestParam.GetMessageListParam>() {

    private val options: Options = Options.of("appKey")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appKey")

    override fun fromJson(reader: JsonReader): GetMessageListRequestParam.GetMessageListParam {
        // Null here means the key never appeared, since a null JSON value throws before it is
        // assigned.
        var appKey: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appKey = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("appKey", "appKey", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} gives appKey "", {"appKey":"k"} gives "k", and {"appKey":null} throws before
        // this point.
        return GetMessageListRequestParam.GetMessageListParam().apply {
            if (appKey != null) {
                this.appKey = appKey
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetMessageListRequestParam.GetMessageListParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appKey")
        // appKey is non-null in the model, so toJson always writes a string value.
        stringAdapter.toJson(writer, value_.appKey)
        writer.endObject()
    }

    override fun toString(): String {
        // 68 matches the built text's length: 21 + 46 + 1.
        return StringBuilder(68)
                .append("GeneratedJsonAdapter(").append("GetMessageListRequestParam.GetMessageListParam").append(')')
                .toString()
    }
}
