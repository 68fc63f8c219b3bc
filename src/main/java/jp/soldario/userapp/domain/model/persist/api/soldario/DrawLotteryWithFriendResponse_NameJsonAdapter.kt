/*
 * Converts a Name, a pair of strings for a name and its language, to and from a JSON object. One
 * String adapter obtained from Moshi reads and writes both fields. fromJson matches keys through
 * options, rejects an explicit null as soon as it is read, and after the object closes rejects
 * either key being absent. toJson writes both keys in a fixed order.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class DrawLotteryWithFriendResponse_NameJsonAdapter(moshi: Moshi) :
    JsonAdapter<DrawLotteryWithFriendResponse.Name>() {
    /**
     * selectName returns 0 for "name" and 1 for "language", which are the branch numbers used in
     * fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("name", "language")
    /**
     * Both fields share this adapter. The "name" argument only labels the adapter and does not
     * limit it to the name field.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * Keys may come in any order, unknown keys are skipped, and a repeated key keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): DrawLotteryWithFriendResponse.Name {
        reader.beginObject()

        var name: String? = null
        var language: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = stringAdapter.fromJson(reader)
                    // A present but null value fails here. An absent key passes the loop and is
                    // caught by the checks after endObject.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }

                }
                1 -> {
                    language = stringAdapter.fromJson(reader)
                    if (language == null) {
                        throw Util.unexpectedNull("language", "language", reader)
                    }
                }
            }
        }
        reader.endObject()

        // name is checked before language, so an empty object {} fails on name.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }

        if (language == null) {
            throw Util.missingProperty("language", "language", reader)
        }

        return DrawLotteryWithFriendResponse.Name(name, language)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, name: DrawLotteryWithFriendResponse.Name?) {
        // Null is refused here; wrapping with nullSafe() handles null before this method is
        // called.
        if (name == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, name.name)
        writer.name("language")
        this.stringAdapter.toJson(writer, name.language)
        writer.endObject()
    }

    override fun toString(): String {
        // 56 is the exact result length: 21 for "GeneratedJsonAdapter(", 34 for the type name and
        // 1 for ")".
        val sb = StringBuilder(56)
        sb.append("GeneratedJsonAdapter(").append("DrawLotteryWithFriendResponse.Name").append(')')

        return sb.toString()
    }
}
