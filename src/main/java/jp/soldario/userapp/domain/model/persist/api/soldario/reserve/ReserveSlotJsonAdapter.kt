/*
 * Maps ReserveSlot to and from a JSON object with eight required keys. fromJson walks the object
 * once, matches each key through the options table and stores its value in a nullable local. After
 * the object closes, each local is checked and only then is the slot built, so a missing or null
 * key fails before construction. toJson writes all eight keys in a fixed order. Three nested
 * adapters, for Int, String and the company limit list, are fetched from Moshi once at
 * construction and reused on every call.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReserveSlotJsonAdapter(moshi: Moshi) :
    JsonAdapter<ReserveSlot>() {
    /**
     * Indices follow this list, from 0 for "reserve_slot_id" to 7 for "end_datetime". Reordering
     * or inserting a name here means renumbering the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "reserve_slot_id",
        "reserve_slot_limit",
        "reserve_rest_count",
        "reserve_fee",
        "encrypted_reserve_fee_id",
        "company_slot_limit_list",
        "start_datetime",
        "end_datetime"
    )

    /**
     * Shared by all four Int fields: id, limit, rest count and fee. The "reserveSlotId" argument
     * only names the field in lookup error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "reserveSlotId"
    )

    /**
     * Shared by the fee id and both datetimes, which are read and written as plain strings with no
     * date parsing.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "encryptedReserveFeeId"
        )

    /**
     * Moshi resolves this adapter for List<CompanySlotLimit>, so each element goes through
     * whatever adapter Moshi holds for CompanySlotLimit.
     */
    private val companySlotLimitListAdapter: JsonAdapter<List<CompanySlotLimit>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CompanySlotLimit::class.java),
            emptySet(), "companySlotLimitList"
        )

    override fun toString(): String {
        // Capacity 33 is the exact text length: 21 for "GeneratedJsonAdapter(", 11 for
        // "ReserveSlot" and 1 for ')'.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("ReserveSlot").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ReserveSlot {
        reader.beginObject()
        var reserveSlotId: Int? = null
        var reserveSlotLimit: Int? = null
        var reserveRestCount: Int? = null
        var reserveFee: Int? = null
        var encryptedReserveFeeId: String? = null
        var companySlotLimitList: List<CompanySlotLimit>? = null
        var startDatetime: String? = null
        var endDatetime: String? = null
        // Each pass consumes one name and its value. A repeated key overwrites the earlier value,
        // so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their value, which keeps the reader
                    // positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> reserveSlotId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "reserveSlotId", "reserve_slot_id", reader)
                1 -> reserveSlotLimit = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "reserveSlotLimit", "reserve_slot_limit", reader)
                2 -> reserveRestCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "reserveRestCount", "reserve_rest_count", reader)
                3 -> reserveFee = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "reserveFee", "reserve_fee", reader)
                4 -> encryptedReserveFeeId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "encryptedReserveFeeId", "encrypted_reserve_fee_id", reader)
                // An empty array is accepted as an empty list; only a JSON null leads to
                // unexpectedNull.
                5 -> companySlotLimitList =
                    companySlotLimitListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "companySlotLimitList", "company_slot_limit_list", reader)
                6 -> startDatetime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "startDatetime", "start_datetime", reader)
                7 -> endDatetime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "endDatetime", "end_datetime", reader)
            }
        }
        reader.endObject()
        // Checks run in constructor-argument order, so the first absent key in that order is the
        // one reported. For example, an object holding only "reserve_slot_id" passes the first
        // check and fails on "reserve_slot_limit".
        return ReserveSlot(
            reserveSlotId = reserveSlotId ?: throw Util.missingProperty(
                "reserveSlotId",
                "reserve_slot_id", reader),
            reserveSlotLimit = reserveSlotLimit ?: throw Util.missingProperty(
                "reserveSlotLimit",
                "reserve_slot_limit", reader),
            reserveRestCount = reserveRestCount ?: throw Util.missingProperty(
                "reserveRestCount",
                "reserve_rest_count", reader),
            reserveFee = reserveFee ?: throw Util.missingProperty(
                "reserveFee", "reserve_fee", reader),
            encryptedReserveFeeId = encryptedReserveFeeId ?: throw Util.missingProperty(
                "encryptedReserveFeeId",
                "encrypted_reserve_fee_id", reader),
            companySlotLimitList = companySlotLimitList ?: throw Util.missingProperty(
                "companySlotLimitList",
                "company_slot_limit_list", reader),
            startDatetime = startDatetime ?: throw Util.missingProperty(
                "startDatetime", "start_datetime", reader),
            endDatetime = endDatetime ?: throw Util.missingProperty(
                "endDatetime", "end_datetime", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReserveSlot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output key order is fixed and may differ from the input order; all eight keys are always
        // written.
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
}
