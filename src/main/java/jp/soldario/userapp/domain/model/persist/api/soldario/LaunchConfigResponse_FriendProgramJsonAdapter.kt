/*
 * Converts FriendProgram to and from a JSON object whose only known key is detail_url, a required,
 * non-null string. Other keys are skipped while reading. For example, {"detail_url": "x", "title":
 * "y"} yields FriendProgram("x"), while an object with no detail_url fails.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

class LaunchConfigResponse_FriendProgramJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LaunchConfigResponse.FriendProgram>() {
    /**
     * With a single name, selectName can only return 0 for detail_url or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("detail_url")

    private val detailUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "detailUrl")

    /**
     * If detail_url appears more than once, the last value is kept.
     */
    override fun fromJson(reader: JsonReader): LaunchConfigResponse.FriendProgram {
        var detailUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    detailUrl = detailUrlAdapter.fromJson(reader)
                    if (detailUrl == null) {
                        throw Util.unexpectedNull("detailUrl", "detail_url", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LaunchConfigResponse.FriendProgram(
            detailUrl = detailUrl ?: throw Util.missingProperty("detailUrl", "detail_url", reader)
        )
    }

    /**
     * Writes exactly one key, so any other key read by fromJson is not written back.
     */
    override fun toJson(writer: JsonWriter, value_: LaunchConfigResponse.FriendProgram?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("detail_url")
        detailUrlAdapter.toJson(writer, value_.detailUrl)
        writer.endObject()
    }

    /**
     * 56 is the exact output length: 21 for the prefix, 34 for the type name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("LaunchConfigResponse.FriendProgram").append(')')
    }
}
