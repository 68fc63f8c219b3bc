/*
 * Maps DeleteFavoriteLocationRequestParam to an object with one key, DeleteFavoriteLocation, whose
 * value is handled entirely by the adapter for DeleteFavoriteLocationParam. For example
 * {"DeleteFavoriteLocation":{"appKey":…,"locations":[…]}} parses to a request holding that inner
 * object. Reading and writing are symmetric, with the body written as the only key.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class DeleteFavoriteLocationRequestParamJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteFavoriteLocationRequestParam>() {

    private val options: JsonReader.Options = JsonReader.Options.of("DeleteFavoriteLocation")

    /**
     * The string body is the property name used in Moshi's error messages for this adapter.
     */
    private val bodyAdapter: JsonAdapter<DeleteFavoriteLocationParam> = moshi
            .adapter(DeleteFavoriteLocationParam::class.java, emptySet(), "body")

    override fun fromJson(reader: JsonReader): DeleteFavoriteLocationRequestParam {
        reader.beginObject()
        var body: DeleteFavoriteLocationParam? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // Null is rejected here; a second DeleteFavoriteLocation key replaces the
                    // first.
                    body = bodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "DeleteFavoriteLocation", reader)
                }
                -1 -> {
                    // Sibling keys are ignored, so the server or caller may add fields without
                    // breaking parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Runs after endObject, so a missing key is only detected once the object is fully read.
        return DeleteFavoriteLocationRequestParam(body
                ?: throw Util.missingProperty("body", "DeleteFavoriteLocation", reader))
    }

    /**
     * Null input throws; wrap the adapter with nullSafe() to write JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: DeleteFavoriteLocationRequestParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("DeleteFavoriteLocation")
            bodyAdapter.toJson(writer, value_.body)
            writer.endObject()
        }
    }

    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("DeleteFavoriteLocationRequestParam").append(')')
    }
}
