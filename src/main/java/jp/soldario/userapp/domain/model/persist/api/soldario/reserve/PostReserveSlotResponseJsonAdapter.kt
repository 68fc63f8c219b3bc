/*
 * Converts between the JSON object for a reserve-slot request and PostReserveSlotResponse, whose
 * only mapped key is "reserve_slot_list". Both directions hand the list to the List<ReserveSlot>
 * adapter that Moshi supplies when this adapter is constructed.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PostReserveSlotResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PostReserveSlotResponse>() {
    /**
     * For "reserve_slot_list", selectName returns 0, and for any other key it returns -1; the when
     * branches in fromJson are keyed on this index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reserve_slot_list")

    private val reserveSlotListAdapter: JsonAdapter<List<ReserveSlot>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ReserveSlot::class.java),
            emptySet(), "reserveSlotList")

    /**
     * Capacity 45 is the exact text length: 21 for "GeneratedJsonAdapter(", 23 for the type name
     * and 1 for ')'.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PostReserveSlotResponse").append(')')
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PostReserveSlotResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reserve_slot_list")
        reserveSlotListAdapter.toJson(writer, value_.reserveSlotList)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PostReserveSlotResponse {
        reader.beginObject()
        var reserveSlotList: List<ReserveSlot>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys, such as "extra" in {"reserve_slot_list":[],"extra":1}, are
                    // skipped together with their value, so the reader stays aligned on the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    reserveSlotList =
                        reserveSlotListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "reserveSlotList",
                            "reserve_slot_list",
                            reader)
                }
            }
        }
        reader.endObject()
        // A key that is present with null fails earlier with unexpectedNull. An absent key fails
        // here with missingProperty, so an empty object never yields a response.
        return PostReserveSlotResponse(
            reserveSlotList = reserveSlotList ?: throw Util.missingProperty(
                "reserveSlotList", "reserve_slot_list", reader)
        )
    }
}
