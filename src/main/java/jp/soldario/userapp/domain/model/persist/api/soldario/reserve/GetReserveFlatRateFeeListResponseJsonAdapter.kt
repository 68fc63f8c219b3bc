/*
 * Converts GetReserveFlatRateFeeListResponse to and from JSON with Moshi's streaming API. Only the
 * flat_rate_reserve_fee_list key is read or written, and each element goes through the adapter
 * that Moshi resolves for the list type at construction.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetReserveFlatRateFeeListResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<GetReserveFlatRateFeeListResponse>() {
    private val options = JsonReader.Options.of("flat_rate_reserve_fee_list")

    /**
     * Built once from a List<FlatRateReserveFee> parameterized type, so every call reuses the same
     * element parsing and writing.
     */
    private val flatRateReserveFeeListAdapter =
        moshi.adapter<List<GetReserveFlatRateFeeListResponse.FlatRateReserveFee>>(Types.newParameterizedType(List::class.java, GetReserveFlatRateFeeListResponse.FlatRateReserveFee::class.java),
            emptySet(), "flatRateReserveFeeList")

    override fun fromJson(reader: JsonReader): GetReserveFlatRateFeeListResponse {
        var flatRateReserveFeeList: List<GetReserveFlatRateFeeListResponse.FlatRateReserveFee>? = null

        reader.beginObject()
        // Keys may arrive in any order. A repeated list key replaces the earlier value, and any
        // other key is skipped along with its value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> flatRateReserveFeeList = flatRateReserveFeeListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("flatRateReserveFeeList",
                                "flat_rate_reserve_fee_list", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A JSON null for the list fails at once inside the loop, while a missing key fails only
        // here, after the object is closed.
        return GetReserveFlatRateFeeListResponse(
                flatRateReserveFeeList
                ?: throw Util.missingProperty("flatRateReserveFeeList",
                        "flat_rate_reserve_fee_list", reader))
    }

    override fun toJson(writer: JsonWriter, value_: GetReserveFlatRateFeeListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("flat_rate_reserve_fee_list")
        flatRateReserveFeeListAdapter.toJson(writer, value_.flatRateReserveFeeList)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "GetReserveFlatRateFeeListResponse" + ")"
    }
}
