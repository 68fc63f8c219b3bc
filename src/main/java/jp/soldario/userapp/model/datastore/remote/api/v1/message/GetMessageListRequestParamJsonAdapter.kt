/*
 * Reads and writes GetMessageListRequestParam as a JSON object with the single key GetMessageList.
 * The inner object is handed to the Moshi adapter for GetMessageListParam. fromJson skips any
 * other key, and toJson always writes the key.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetMessageListRequestParamJsonAdapter(moshi: Moshi) : JsonAdapter<GetMessageListRequestParam>() {

    /**
     * selectName returns the index of the matched name, so 0 means GetMessageList and -1 means any
     * other key; the when branches rely on this order.
     */
    private val options: Options = Options.of("GetMessageList")

    private val nullableGetMessageListParamAdapter: JsonAdapter<GetMessageListRequestParam.GetMessageListParam?> = moshi.adapter(GetMessageListRequestParam.GetMessageListParam::class.java, emptySet(), "GetMessageList")

    override fun fromJson(reader: JsonReader): GetMessageListRequestParam {
        var GetMessageList: GetMessageListRequestParam.GetMessageListParam? = null
        // Tracks presence so that an explicit null and a missing key are told apart, though both
        // leave GetMessageList null.
        var hasGetMessageList = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    GetMessageList = nullableGetMessageListParamAdapter.fromJson(reader)
                    hasGetMessageList = true
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetMessageListRequestParam().also {
            if (hasGetMessageList) {
                it.GetMessageList = GetMessageList
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetMessageListRequestParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GetMessageList")
        nullableGetMessageListParamAdapter.toJson(writer, value_.GetMessageList)
        writer.endObject()
    }

    override fun toString(): String {
        // 48 is the exact length of the built text: 21 for the prefix, 26 for the class name and 1
        // for the bracket.
        return StringBuilder(48)
                .append("GeneratedJsonAdapter(").append("GetMessageListRequestParam").append(')')
                .toString()
    }
}
