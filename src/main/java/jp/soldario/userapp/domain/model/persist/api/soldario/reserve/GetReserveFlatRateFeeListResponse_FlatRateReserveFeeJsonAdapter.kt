/*
 * Reads and writes one FlatRateReserveFee entry as a JSON object with reserve_type_id,
 * area_section_id and flat_rate_reserve_fee. fromJson collects each field into a nullable local
 * while it scans the keys. It builds the entry only once the object is closed, so every field is
 * required and none may be null. toJson always writes the three keys in that fixed order.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetReserveFlatRateFeeListResponse_FlatRateReserveFeeJsonAdapter(moshi: Moshi) :
        JsonAdapter<GetReserveFlatRateFeeListResponse.FlatRateReserveFee>() {
    private val options = JsonReader.Options.of("reserve_type_id", "area_section_id", "flat_rate_reserve_fee")

    /**
     * reserveTypeId is a Long, so a value such as 3000000000 is accepted here, though it would
     * fail the Int adapter used for the other two fields.
     */
    private val reserveTypeIdAdapter = moshi.adapter<Long>(Long::class.java,
            emptySet(), "reserveTypeId")

    /**
     * One Int adapter serves both area_section_id and flat_rate_reserve_fee, since the two fields
     * share a type and annotations.
     */
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "areaSectionId")

    override fun fromJson(reader: JsonReader): GetReserveFlatRateFeeListResponse.FlatRateReserveFee {
        var reserveTypeId: Long? = null
        var areaSectionId: Int? = null
        var flatRateReserveFee: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> reserveTypeId = reserveTypeIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("reserveTypeId", "reserve_type_id",
                                reader)
                1 -> areaSectionId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("areaSectionId", "area_section_id",
                                reader)
                2 -> flatRateReserveFee = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("flatRateReserveFee",
                                "flat_rate_reserve_fee", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are checked in constructor order, so when several keys are missing,
        // reserve_type_id is reported first, then area_section_id. For example,
        // {"reserve_type_id": 3, "area_section_id": 12, "flat_rate_reserve_fee": 5000, "note":
        // "x"} yields FlatRateReserveFee(3, 12, 5000), with note skipped.
        return GetReserveFlatRateFeeListResponse.FlatRateReserveFee(
                reserveTypeId ?: throw Util.missingProperty("reserveTypeId", "reserve_type_id",
                        reader),
                areaSectionId ?: throw Util.missingProperty("areaSectionId", "area_section_id",
                        reader),
                flatRateReserveFee
                        ?: throw Util.missingProperty("flatRateReserveFee",
                                "flat_rate_reserve_fee", reader))
    }

    override fun toJson(writer: JsonWriter,
            value_: GetReserveFlatRateFeeListResponse.FlatRateReserveFee?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("reserve_type_id")
        reserveTypeIdAdapter.toJson(writer, value_.reserveTypeId)
        writer.name("area_section_id")
        intAdapter.toJson(writer, value_.areaSectionId)
        writer.name("flat_rate_reserve_fee")
        intAdapter.toJson(writer, value_.flatRateReserveFee)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "GetReserveFlatRateFeeListResponse.FlatRateReserveFee" + ")"
    }
}
