/*
 * Moshi adapter for the outer request object, whose only known key is setDriverRate. The nested
 * object is read and written by the SetDriverRateParam adapter obtained from moshi. Reading skips
 * unknown keys and leaves the field null when the key is absent. Writing always names the key and
 * passes the field to the nested adapter, even when it is null.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * This class is generated.
 */
class SetDriverRateRequestParamJsonAdapter(moshi: Moshi) : JsonAdapter<SetDriverRateRequestParam>() {
    private val options = JsonReader.Options.of("setDriverRate")
    private val nullableSetDriverRateParamAdapter = moshi.adapter<SetDriverRateRequestParam.SetDriverRateParam?>(SetDriverRateRequestParam.SetDriverRateParam::class.java, emptySet(), "setDriverRate")

    override fun fromJson(reader: JsonReader): SetDriverRateRequestParam {
        reader.beginObject()
        var setDriverRate: SetDriverRateRequestParam.SetDriverRateParam? = null
        // Tracks whether the key appeared at all. The result is the same either way, because the
        // field's default is already null.
        var hasSetDriverRate = false
        // A repeated setDriverRate key overwrites the earlier value, so the last one wins.
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    setDriverRate = nullableSetDriverRateParamAdapter.fromJson(reader)
                    hasSetDriverRate = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips an unknown key together with its whole value, including nested objects
                    // or arrays.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = SetDriverRateRequestParam()
        if (hasSetDriverRate) {
            result.setDriverRate = setDriverRate
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value_: SetDriverRateRequestParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("setDriverRate")
        nullableSetDriverRateParamAdapter.toJson(writer, value_.setDriverRate)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(capacity = 47) {
            append("GeneratedJsonAdapter(")
            append("SetDriverRateRequestParam")
            append(')')
        }
    }
}
