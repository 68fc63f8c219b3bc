/*
 * Converts TypeExchangeDetailResponse.Prize.Name to and from a JSON object with the string keys
 * "language" and "name". It is the innermost layer, reached through the list of names in a Prize.
 * One Moshi string adapter serves both fields. fromJson accepts keys in any order and extra keys,
 * rejects explicit nulls, and falls back to the class defaults for missing keys. toJson writes
 * language first, then name.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.ride_program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ## JsonAdapter for class TypeExchangeDetailResponse.Prize.Name
 * - [TypeExchangeDetailResponse.Prize.Name]クラスのJsonAdapter
 *
 */
class TypeExchangeDetailResponse_Prize_NameJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TypeExchangeDetailResponse.Prize.Name>() {

    /**
     * Language comes first here, so selectName yields 0 for language and 1 for name. The branches
     * below depend on this order, not on the order the fields are declared in the class.
     */
    private val options = JsonReader.Options.of("language",
            "name")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
            "language")

    override fun fromJson(reader: JsonReader): TypeExchangeDetailResponse.Prize.Name {
        reader.beginObject()
        var language: String? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> language = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("language",
                        "language", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TypeExchangeDetailResponse.Prize.Name().apply {
            // For example, {"name":"A"} gives name "A" and the default language, while
            // {"name":"A","language":null} never reaches this point because the null throws
            // earlier.
            this.language = language ?: this.language
            this.name = name ?: this.name
        }
    }

    override fun toJson(writer: JsonWriter, value: TypeExchangeDetailResponse.Prize.Name?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("language")
        stringAdapter.toJson(writer, value.language)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"TypeExchangeDetailResponse.Prize.Name"})"
}
