/*
 * Reads and writes GetCarInfoRequestParam as a JSON object with a single GetCarInfo key,
 * delegating that key's value to a GetCarInfoParam adapter obtained from Moshi. fromJson walks the
 * object's names against options, skips any other name, and builds a fresh instance. toJson writes
 * the one key unconditionally.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetCarInfoRequestParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetCarInfoRequestParam>() {
    /**
     * selectName returns 0 for GetCarInfo and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("GetCarInfo")

    private val nullableGetCarInfoParamAdapter: JsonAdapter<GetCarInfoRequestParam.GetCarInfoParam?> =
        moshi.adapter(
            GetCarInfoRequestParam.GetCarInfoParam::class.java,
            emptySet(),
            "GetCarInfo"
        )

    override fun fromJson(reader: JsonReader): GetCarInfoRequestParam? {
        var nullableGetCarInfoParamAdapterValue: GetCarInfoRequestParam.GetCarInfoParam? = null
        // Tracks whether the key appeared, so an absent key leaves the default while an explicit
        // null is still assigned.
        var nullableGetCarInfoParamAdapterSet = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (
                reader.selectName(
                    options
                )
            ) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A repeated GetCarInfo key overwrites the earlier value, so the last one
                    // wins.
                    nullableGetCarInfoParamAdapterValue = nullableGetCarInfoParamAdapter.fromJson(reader)
                    nullableGetCarInfoParamAdapterSet = true
                }
            }
        }
        reader.endObject()

        var result = GetCarInfoRequestParam()
        if (nullableGetCarInfoParamAdapterSet) {
            result.GetCarInfo = nullableGetCarInfoParamAdapterValue
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: GetCarInfoRequestParam?) {
        if (value_ == null) {
            // Null top-level values are rejected here, and callers wanting null output must use a
            // nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("GetCarInfo")
        nullableGetCarInfoParamAdapter.toJson(writer, value_.GetCarInfo)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("GetCarInfoRequestParam")
        append(')')
    }
}
