/*
 * Converts PostPointPrizesResponse to and from a JSON object with one required key, exchanged_url.
 * fromJson skips every other key and rejects an explicit null at once. It rejects an absent key
 * only after the object closes, and toJson writes the single key back.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class PostPointPrizesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PostPointPrizesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("exchanged_url")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "exchangedUrl")

    /**
     * An empty object {} passes the loop without setting exchangedUrl, so construction fails with
     * missingProperty rather than yielding a default.
     */
    override fun fromJson(reader: JsonReader): PostPointPrizesResponse {
        var exchangedUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> exchangedUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("exchangedUrl", "exchanged_url", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so both the name and its value
                    // must be skipped; otherwise the next selectName would land on a value instead
                    // of a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PostPointPrizesResponse(
            exchangedUrl = exchangedUrl ?: throw Util.missingProperty(
                "exchangedUrl",
                "exchanged_url",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: PostPointPrizesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("exchanged_url")
        stringAdapter.toJson(writer, value.exchangedUrl)
        writer.endObject()
    }

    /**
     * 45 is the length of GeneratedJsonAdapter(PostPointPrizesResponse): 21 + 23 + 1 characters.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PostPointPrizesResponse").append(')')
    }
}
