/*
 * Reads and writes the wrapper object whose single required key, "reserve_slot_list", holds an
 * array of ReserveSlot. Each element goes to the list adapter Moshi resolves for ReserveSlot, so
 * the per-slot rules come from that element adapter. Other keys are skipped, and the result is
 * built only after the closing brace is read.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ReserveSlotResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReserveSlotResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("reserve_slot_list")

    /**
     * Element decoding is delegated, so an error in any one slot fails the whole response.
     */
    private val reserveSlotListAdapter: JsonAdapter<List<ReserveSlot>> =
            moshi.adapter(newParameterizedType(List::class.java, ReserveSlot::class.java),
                    emptySet(), "reserveSlotList")

    override fun fromJson(reader: JsonReader): ReserveSlotResponse {
        var reserveSlotList: List<ReserveSlot>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here at once, while an empty array is accepted and gives
                // an empty list.
                0 -> reserveSlotList = reserveSlotListAdapter.fromJson(reader)
                        ?: throw unexpectedNull("reserveSlotList", "reserve_slot_list", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, missingProperty raises an error rather than returning an
        // empty list.
        return ReserveSlotResponse(
            reserveSlotList = reserveSlotList ?: throw missingProperty("reserveSlotList",
                    "reserve_slot_list", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReserveSlotResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reserve_slot_list")
        reserveSlotListAdapter.toJson(writer, value_.reserveSlotList)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 = 21 for the prefix + 19 for "ReserveSlotResponse" + 1 for the parenthesis, the exact
        // length.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("ReserveSlotResponse").append(')')
        }
    }
}
