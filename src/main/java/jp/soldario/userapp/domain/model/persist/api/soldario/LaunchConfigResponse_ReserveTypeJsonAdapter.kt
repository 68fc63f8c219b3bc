/*
 * Converts the JSON object for a reserve type to and from LaunchConfigResponse.ReserveType through
 * Moshi. Reading walks the object once and matches each key against a fixed name table. It hands
 * each value to a per-type adapter taken from the Moshi instance in the constructor, and keeps
 * results in local nullable variables until the object closes. Only reserve_type_id, main_type and
 * is_flat_rate must be present and non-null. The five optional strings and spot may be null or
 * absent, and writing emits all nine keys in table order.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class LaunchConfigResponse_ReserveTypeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LaunchConfigResponse.ReserveType>() {
    /**
     * Position in this table is the index selectName returns, so the when branches in fromJson
     * must follow this exact order; a new key means appending here and adding a branch with the
     * next index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reserve_type_id",
        "main_type", "is_flat_rate", "group_type", "detail_type", "main_description",
        "group_description", "detail_description", "spot")

    private val reserveTypeIdAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
        emptySet(), "reserveTypeId")

    private val mainTypeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "mainType")

    private val isFlatRateAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "isFlatRate")

    /**
     * One adapter serves all five optional strings; the "groupType" argument only labels the
     * lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "groupType")

    /**
     * Spot decoding is delegated to whatever adapter the Moshi instance holds for that type, so
     * errors inside the nested object come from there.
     */
    private val spotAdapter: JsonAdapter<LaunchConfigResponse.Spot> =
        moshi.adapter<LaunchConfigResponse.Spot>(LaunchConfigResponse.Spot::class.java, emptySet(),
        "spot")

    public override fun fromJson(reader: JsonReader): LaunchConfigResponse.ReserveType {
        var reserveTypeId: Long? = null
        var mainType: String? = null
        var isFlatRate: Boolean? = null
        var groupType: String? = null
        var detailType: String? = null
        var mainDescription: String? = null
        var groupDescription: String? = null
        var detailDescription: String? = null
        var spot: LaunchConfigResponse.Spot? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here at once, with the key's path
                // in the message; if a key repeats, the last value read wins.
                0 -> reserveTypeId = reserveTypeIdAdapter.fromJson(reader) ?: throw unexpectedNull("reserveTypeId", "reserve_type_id", reader)
                1 -> mainType = mainTypeAdapter.fromJson(reader) ?: throw unexpectedNull("mainType",
                        "main_type", reader)
                2 -> isFlatRate = isFlatRateAdapter.fromJson(reader) ?: throw unexpectedNull("isFlatRate",
                        "is_flat_rate", reader)
                // For optional fields, a JSON null and a missing key both leave the variable null.
                3 -> groupType = nullableStringAdapter.fromJson(reader)
                4 -> detailType = nullableStringAdapter.fromJson(reader)
                5 -> mainDescription = nullableStringAdapter.fromJson(reader)
                6 -> groupDescription = nullableStringAdapter.fromJson(reader)
                7 -> detailDescription = nullableStringAdapter.fromJson(reader)
                8 -> spot = spotAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, so skipName must run first;
                    // skipValue then discards the whole value, nested objects included, and the
                    // loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required keys are checked only after endObject, so a missing one is reported after the
        // whole object is read; e.g. {"main_type":"a","is_flat_rate":true} throws for
        // reserve_type_id.
        return LaunchConfigResponse.ReserveType(
            reserveTypeId = reserveTypeId ?: throw missingProperty("reserveTypeId",
                "reserve_type_id", reader),
            mainType = mainType ?: throw missingProperty("mainType", "main_type", reader),
            isFlatRate = isFlatRate ?: throw missingProperty("isFlatRate", "is_flat_rate", reader),
            groupType = groupType,
            detailType = detailType,
            mainDescription = mainDescription,
            groupDescription = groupDescription,
            detailDescription = detailDescription,
            spot = spot
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LaunchConfigResponse.ReserveType?):
            Unit {
        if (value_ == null) {
            // Writing a null ReserveType needs a nullSafe wrapper around this adapter, because
            // this method never emits a JSON null for the whole object.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reserve_type_id")
        reserveTypeIdAdapter.toJson(writer, value_.reserveTypeId)
        writer.name("main_type")
        mainTypeAdapter.toJson(writer, value_.mainType)
        writer.name("is_flat_rate")
        isFlatRateAdapter.toJson(writer, value_.isFlatRate)
        writer.name("group_type")
        // Null optionals go through the writer's null handling, so the writer's serializeNulls
        // setting decides whether group_type appears as null or is dropped.
        nullableStringAdapter.toJson(writer, value_.groupType)
        writer.name("detail_type")
        nullableStringAdapter.toJson(writer, value_.detailType)
        writer.name("main_description")
        nullableStringAdapter.toJson(writer, value_.mainDescription)
        writer.name("group_description")
        nullableStringAdapter.toJson(writer, value_.groupDescription)
        writer.name("detail_description")
        nullableStringAdapter.toJson(writer, value_.detailDescription)
        writer.name("spot")
        spotAdapter.toJson(writer, value_.spot)
        writer.endObject()
    }

    /**
     * 54 is the exact result length: 21 for the prefix, 32 for the type name and 1 for the closing
     * parenthesis.
     */
    public override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("LaunchConfigResponse.ReserveType")
                .append(')')
        }
}
