/*
 * Converts Name to and from JSON with Moshi. A String adapter handles the text and a LanguageCode
 * adapter from the same Moshi instance handles the language, so parsing a language code depends on
 * the adapter that Moshi supplies. fromJson collects both keys in any order into nullable locals
 * and constructs Name only once the object closes. toJson writes name and then language.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import java.io.IOException
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

class NameJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Name>() {
    /**
     * These positions are the when branch indices in fromJson: 0 is "name" and 1 is "language".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name",
            "language")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val languageCodeAdapter: JsonAdapter<LanguageCode> =
            moshi.adapter(LanguageCode::class.java, emptySet(), "languageCode")

    override fun fromJson(reader: JsonReader): Name {
        reader.beginObject()
        var name: String? = null
        var languageCode: LanguageCode? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader) ?: throw
							  Util.unexpectedNull("name", "name", reader)
                }
                1 -> {
                    // An explicit JSON null for "language" throws, and the error reports both the
                    // Kotlin name languageCode and the JSON name language.
                    languageCode = languageCodeAdapter.fromJson(reader) ?: throw
							  Util.unexpectedNull("languageCode", "language", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key fails here, after the whole object has been read. For example,
        // {"name":"A"} reaches this point with languageCode still null and throws.
        return Name(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            languageCode = languageCode ?: throw Util.missingProperty("languageCode",
						  "language",
						  reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Name?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("language")
        languageCodeAdapter.toJson(writer, value_.languageCode)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(26)
            .append("GeneratedJsonAdapter(")
            .append("Name")
            .append(')')
            .toString()
}
