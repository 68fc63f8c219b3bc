/*
 * Reads and writes FacilityInfo as a JSON object through Moshi. fromJson reads the name with a
 * String adapter and passes the nested type object to whichever FacilityType adapter Moshi
 * supplies. It builds the result only when both keys were present and non-null. toJson writes
 * name, then type.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem.itsumo_navi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FacilityInfoJsonAdapter(
        moshi: Moshi
) : JsonAdapter<FacilityInfo>() {
    private val options: Options = Options.of("name",
            "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")

    /**
     * Parsing the nested object depends on this adapter, so a failure anywhere inside type stops
     * the whole FacilityInfo read.
     */
    private val facilityTypeAdapter: JsonAdapter<FacilityType> =
            moshi.adapter<FacilityType>(FacilityType::class.java, emptySet(), "type")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("FacilityInfo")
                .append(')')
    }

    override fun fromJson(reader: JsonReader): FacilityInfo {
        // Both fields must end the loop non-null; otherwise construction throws missingProperty
        // for the first one that is absent.
        var name: String? = null
        var type: FacilityType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name",
                            reader)
                // A null type value, such as "type": null, throws unexpectedNull here. It is never
                // passed on as a missing field.
                1 ->
                    type = facilityTypeAdapter.fromJson(reader) ?: throw unexpectedNull("type",
                            "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys, nested objects included, are consumed whole, so any extra data
                    // is ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FacilityInfo(
                name = name ?: throw missingProperty("name", "name", reader),
                type = type ?: throw missingProperty("type", "type", reader)
        )
    }

    /**
     * Passing a null value throws; callers that need null output must use nullSafe(), as the
     * message says.
     */
    override fun toJson(writer: JsonWriter, value_: FacilityInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        facilityTypeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
