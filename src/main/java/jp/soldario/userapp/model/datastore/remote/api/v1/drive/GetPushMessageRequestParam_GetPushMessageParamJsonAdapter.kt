/*
 * Converts GetPushMessageParam to and from a JSON object whose single key, appKey, holds a string
 * read and written through Moshi's String adapter. Writing always emits appKey; reading ignores
 * other keys and starts from a freshly constructed instance, so JSON without appKey keeps that
 * instance's appKey.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetPushMessageRequestParam_GetPushMessageParamJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetPushMessageRequestParam.GetPushMessageParam>() {
    /**
     * Index 0 is appKey; selectName yields -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appKey")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "appKey")
    override fun toString(): String {
        return buildString(68) {
            append("GeneratedJsonAdapter(")
            append("GetPushMessageRequestParam.GetPushMessageParam")
            append(')')
        }
    }

    override fun toJson(writer: JsonWriter, value: GetPushMessageRequestParam.GetPushMessageParam?) {
        if (value == null) {
            // Callers with nullable values must wrap this adapter with nullSafe(); otherwise a
            // null fails here at once.
            throw(NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values."))
        }
        writer.beginObject()
        writer.name("appKey")
        stringAdapter.toJson(writer, value.appKey)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GetPushMessageRequestParam.GetPushMessageParam {
        reader.beginObject()
        var appKey: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // "appKey":null raises an unexpected-null error naming the field and the reader's
                // path, whereas a missing appKey raises nothing.
                0 -> appKey = stringAdapter.fromJson(reader) ?: throw(Util.unexpectedNull("appKey", "appKey",
                    reader))
            }
        }
        reader.endObject()
        return GetPushMessageRequestParam.GetPushMessageParam().let {
            it.appKey = appKey ?: it.appKey
            it
        }
    }
}
