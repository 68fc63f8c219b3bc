/*
 * Converts between ReserveSlot values and JSON objects with eight snake_case keys. The constructor
 * looks up three delegate adapters once, for Int, String and List<CompanySlotLimit>, and both
 * directions reuse them. fromJson matches each key against the options table by index and keeps
 * each value in a nullable local. It builds ReserveSlot only after the object closes, so every key
 * is required. toJson writes all eight keys back in a fixed order.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.CompanySlotLimit

class ReserveSlotJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReserveSlot>() {
    /**
     * The position of each name here is the index that selectName returns, so it must line up with
     * the when branches in fromJson; reordering one without the other stores values in the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("reserve_slot_id",
        "reserve_slot_limit", "reserve_rest_count", "reserve_fee", "encrypted_reserve_fee_id",
        "company_slot_limit_list", "start_datetime", "end_datetime")

    /**
     * This one Int adapter serves all four integer fields, not just reserveSlotId.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "reserveSlotId")

    /**
     * Shared by encryptedReserveFeeId, startDatetime and endDatetime; the datetimes stay plain
     * strings and are not parsed here.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "encryptedReserveFeeId")

    /**
     * Elements are decoded by whatever adapter Moshi has for CompanySlotLimit, so any failure
     * inside one element fails the whole slot.
     */
    private val companySlotLimitListAdapter: JsonAdapter<List<CompanySlotLimit>> =
            moshi.adapter(newParameterizedType(List::class.java, CompanySlotLimit::class.java),
        emptySet(), "companySlotLimitList")

    /**
     * Key order in the input does not matter, and a key that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ReserveSlot {
        // A null local means the key has not been seen yet; an explicit JSON null is rejected
        // inside its branch instead, so the two cases fail with different errors (unexpectedNull
        // versus missingProperty).
        var reserveSlotId: Int? = null
        var reserveSlotLimit: Int? = null
        var reserveRestCount: Int? = null
        var reserveFee: Int? = null
        var encryptedReserveFeeId: String? = null
        var companySlotLimitList: List<CompanySlotLimit>? = null
        var startDatetime: String? = null
        var endDatetime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> reserveSlotId =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull("reserveSlotId",
                                "reserve_slot_id", reader)
                1 -> reserveSlotLimit =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull("reserveSlotLimit",
                                "reserve_slot_limit", reader)
                2 -> reserveRestCount =
                        intAdapter.fromJson(reader) ?: throw unexpectedNull("reserveRestCount",
                                "reserve_rest_count", reader)
                3 -> reserveFee = intAdapter.fromJson(reader) ?: throw unexpectedNull("reserveFee",
                        "reserve_fee", reader)
                4 -> encryptedReserveFeeId = stringAdapter.fromJson(reader) ?: throw
                        unexpectedNull("encryptedReserveFeeId", "encrypted_reserve_fee_id", reader)
                5 -> companySlotLimitList = companySlotLimitListAdapter.fromJson(reader)
                        ?: throw unexpectedNull("companySlotLimitList", "company_slot_limit_list",
                                reader)
                6 -> startDatetime = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("startDatetime", "start_datetime", reader)
                7 -> endDatetime = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("endDatetime", "end_datetime", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well as the name, or it would be read as the
                    // next key; an extra key such as "note" holding a nested object is dropped
                    // whole.
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the required-field checks, so a successful read
        // leaves the reader just after this object.
        reader.endObject()
        // Absent keys are checked in constructor-argument order, so if both reserve_fee and
        // end_datetime are missing, the error names reserve_fee.
        return ReserveSlot(
            reserveSlotId = reserveSlotId ?: throw missingProperty("reserveSlotId",
                    "reserve_slot_id", reader),
            reserveSlotLimit = reserveSlotLimit ?: throw
                    missingProperty("reserveSlotLimit", "reserve_slot_limit", reader),
            reserveRestCount = reserveRestCount ?: throw
                    missingProperty("reserveRestCount", "reserve_rest_count", reader),
            reserveFee = reserveFee ?: throw missingProperty("reserveFee", "reserve_fee", reader),
            encryptedReserveFeeId = encryptedReserveFeeId
                    ?: throw missingProperty("encryptedReserveFeeId", "encrypted_reserve_fee_id",
                            reader),
            companySlotLimitList = companySlotLimitList
                    ?: throw missingProperty("companySlotLimitList", "company_slot_limit_list",
                            reader),
            startDatetime = startDatetime ?: throw missingProperty("startDatetime", "start_datetime",
                    reader),
            endDatetime = endDatetime ?: throw missingProperty("endDatetime", "end_datetime",
                    reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null; a caller that needs nulls wraps this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ReserveSlot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Each name call must come before its value, and every property is written, so the output
        // always has all eight keys.
        writer.beginObject()
        writer.name("reserve_slot_id")
        intAdapter.toJson(writer, value_.reserveSlotId)
        writer.name("reserve_slot_limit")
        intAdapter.toJson(writer, value_.reserveSlotLimit)
        writer.name("reserve_rest_count")
        intAdapter.toJson(writer, value_.reserveRestCount)
        writer.name("reserve_fee")
        intAdapter.toJson(writer, value_.reserveFee)
        writer.name("encrypted_reserve_fee_id")
        stringAdapter.toJson(writer, value_.encryptedReserveFeeId)
        writer.name("company_slot_limit_list")
        companySlotLimitListAdapter.toJson(writer, value_.companySlotLimitList)
        writer.name("start_datetime")
        stringAdapter.toJson(writer, value_.startDatetime)
        writer.name("end_datetime")
        stringAdapter.toJson(writer, value_.endDatetime)
        writer.endObject()
    }

    override fun toString(): String {
        // 33 is the exact length: 21 for "GeneratedJsonAdapter(", 11 for "ReserveSlot" and 1 for
        // the closing parenthesis.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("ReserveSlot").append(')')
        }
    }
}
