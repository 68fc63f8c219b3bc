/*
 * Reads and writes GetTextHistoryRequestParam as an object with one key, "GetTextHistory", and
 * hands the nested value to the adapter Moshi returns for GetTextHistoryParam.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetTextHistoryRequestParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetTextHistoryRequestParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("GetTextHistory")

    private val nullableGetTextHistoryParamAdapter:
            JsonAdapter<GetTextHistoryRequestParam.GetTextHistoryParam?> =
        moshi.adapter(GetTextHistoryRequestParam.GetTextHistoryParam::class.java, emptySet(),
                "GetTextHistory")

    override fun fromJson(reader: JsonReader): GetTextHistoryRequestParam {
        reader.beginObject()
        var getTextHistory: GetTextHistoryRequestParam.GetTextHistoryParam? = null
        // Bit 0x1 records that the key was seen, so an explicit JSON null is kept, while a missing
        // key falls back to the default of a fresh instance.
        var mask: Int = 0
        while (reader.hasNext()) {
            // selectName gives -1 for any name not in options; such name/value pairs are skipped
            // whole, so unknown keys are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    getTextHistory = nullableGetTextHistoryParamAdapter.fromJson(reader)
                    mask = mask or 0x1
                }
            }
        }
        reader.endObject()
        val result: GetTextHistoryRequestParam = GetTextHistoryRequestParam()
        // The default is taken only when the key was absent; since that default is also null, an
        // absent key and an explicit null end up the same.
        if (mask and 0x1 == 0) {
            getTextHistory = result.GetTextHistory
        }

        result.GetTextHistory = getTextHistory
        return result
    }

    override fun toJson(writer: JsonWriter, value_: GetTextHistoryRequestParam?) {
        if (value_ == null) {
            // A null top-level value is rejected. The "GetTextHistory" key itself is written on
            // every call, even when its value is null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GetTextHistory")
        nullableGetTextHistoryParamAdapter.toJson(writer, value_.GetTextHistory)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(")
        append("GetTextHistoryRequestParam")
        append(')')
    }
}
