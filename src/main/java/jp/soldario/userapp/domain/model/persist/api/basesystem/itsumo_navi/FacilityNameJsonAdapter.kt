/*
 * Reads and writes FacilityName as a JSON object through Moshi, using one String adapter for both
 * fields. fromJson fills type and name from matching keys in any order and skips unknown keys. It
 * builds the result after the object closes. toJson writes type first and then name.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem.itsumo_navi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FacilityNameJsonAdapter(
        moshi: Moshi
) : JsonAdapter<FacilityName>() {
    /**
     * Index 0 is type and index 1 is name, matching the when branches below.
     */
    private val options: Options = Options.of("type",
            "name")

    /**
     * One adapter reads and writes both type and name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "type")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("FacilityName")
                .append(')')
    }

    /**
     * Key order in the input does not matter. For example, {"name":"A","type":"B"} sets name on
     * branch 1 and type on branch 0, then builds FacilityName(type="B", name="A").
     */
    override fun fromJson(reader: JsonReader): FacilityName {
        var type: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
                            reader)
                // An empty string is accepted as a value; only a JSON null is rejected.
                1 ->
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                            reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If either key is absent, missingProperty is thrown, and type is checked before name.
        return FacilityName(
                type = type ?: throw missingProperty("type", "type", reader),
                name = name ?: throw missingProperty("name", "name", reader)
        )
    }

    /**
     * Writes both keys every time, in the order type, name.
     */
    override fun toJson(writer: JsonWriter, value_: FacilityName?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
