/*
 * Turns GetRouteStatusRequestParam to and from JSON as a one-key object, {"GetRouteStatus":
 * {...}}. The nested object is passed to a Moshi adapter for Body, which it gets once at
 * construction. Reading skips unknown keys and fails if the wrapper key is missing or null.
 * Writing fails on a null value, so nullable use needs nullSafe().
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [GetRouteStatusRequestParam], wrapping the body under the "GetRouteStatus" key.
 */
class GetRouteStatusRequestParamJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetRouteStatusRequestParam>() {

    /**
     * selectName returns 0 for "GetRouteStatus" and -1 for any other name, which drives the when
     * below.
     */
    private val options = JsonReader.Options.of("GetRouteStatus")

    private val bodyAdapter =
        moshi.adapter<GetRouteStatusRequestParam.Body>(GetRouteStatusRequestParam.Body::class.java, emptySet(), "body")

    override fun fromJson(reader: JsonReader): GetRouteStatusRequestParam? {
        reader.beginObject()
        var body: GetRouteStatusRequestParam.Body? = null
        while (reader.hasNext()) when (reader.selectName(options)) {
            // Unknown names are skipped together with their values
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            // If the key appears twice, the later body overwrites the earlier one.
            0 -> body = bodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "GetRouteStatus", reader)
        }
        reader.endObject()
        // The check runs only after endObject, so an input like {"other":1} is read in full before
        // missingProperty is thrown.
        return GetRouteStatusRequestParam(
            body ?: throw Util.missingProperty("body", "GetRouteStatus", reader)
        )
    }

    /**
     * Writes exactly one key; any other fields of the input object are not written.
     */
    fun writeRequestParam(jsonWriter: JsonWriter, requestParamModel: GetRouteStatusRequestParam?) {
        if (requestParamModel == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        jsonWriter.beginObject()
        jsonWriter.name("GetRouteStatus")
        bodyAdapter.toJson(jsonWriter, requestParamModel.body)
        jsonWriter.endObject()
    }

    override fun toJson(writer: JsonWriter, value: GetRouteStatusRequestParam?) {
        writeRequestParam(writer, value)
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("GetRouteStatusRequestParam").append(')')
    }
}
