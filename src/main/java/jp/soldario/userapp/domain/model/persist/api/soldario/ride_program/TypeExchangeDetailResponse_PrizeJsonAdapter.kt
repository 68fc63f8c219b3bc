/*
 * Converts TypeExchangeDetailResponse.Prize to and from a JSON object with "name_list" and
 * "to_prize_type". fromJson walks the object once and dispatches each key by its index in options,
 * either to the List<Name> adapter or to the string adapter. It skips unrecognised keys together
 * with their values. After endObject it creates a Prize and copies only the values it read,
 * keeping defaults for absent keys. toJson writes both keys and leaves the list elements to
 * Moshi's adapter for Name.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.ride_program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ## JsonAdapter for class TypeExchangeDetailResponse.Prize
 * - [TypeExchangeDetailResponse.Prize]クラスのJsonAdapter
 *
 */
class TypeExchangeDetailResponse_PrizeJsonAdapter(
        moshi: Moshi
) : JsonAdapter<TypeExchangeDetailResponse.Prize>() {

    /**
     * The position in this list defines the selectName results: 0 is name_list and 1 is
     * to_prize_type.
     */
    private val options = JsonReader.Options.of("name_list",
            "to_prize_type")

    private val listOfNameAdapter = moshi.adapter<List<TypeExchangeDetailResponse.Prize.Name>>(Types.newParameterizedType(List::class.java, TypeExchangeDetailResponse.Prize.Name::class.java),
            emptySet(), "nameList")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
            "toPrizeType")

    override fun fromJson(reader: JsonReader): TypeExchangeDetailResponse.Prize {
        reader.beginObject()
        var nameList: List<TypeExchangeDetailResponse.Prize.Name>? = null
        var toPrizeType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"name_list": null} throws here, while {} leaves nameList at its
                // empty default.
                0 -> nameList = listOfNameAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "nameList", "name_list", reader)
                1 -> toPrizeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "toPrizeType", "to_prize_type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes a nested object or array under an unknown key, which
                    // keeps the reader positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TypeExchangeDetailResponse.Prize().apply {
            // The elvis fallback is what lets a missing key keep the default; when the key was
            // present, the value read from JSON always wins.
            this.nameList = nameList ?: this.nameList
            this.toPrizeType = toPrizeType ?: this.toPrizeType
        }
    }

    override fun toJson(writer: JsonWriter, value: TypeExchangeDetailResponse.Prize?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name_list")
        listOfNameAdapter.toJson(writer, value.nameList)
        writer.name("to_prize_type")
        stringAdapter.toJson(writer, value.toPrizeType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"TypeExchangeDetailResponse.Prize"})"
}
