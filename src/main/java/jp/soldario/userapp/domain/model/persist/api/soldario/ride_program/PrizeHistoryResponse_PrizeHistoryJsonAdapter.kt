/*
 * Converts one PrizeHistory entry to and from JSON with Moshi's streaming reader and writer,
 * following the same scan-then-copy pattern as the response adapter. Five non-null strings share
 * one String adapter, the two ids share one Int adapter, and Prize goes to whatever adapter Moshi
 * resolves for that class. service_expire_datetime gets its own adapter and a presence flag
 * because it is the one field that accepts null. The derived isAvailable is neither read nor
 * written.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.ride_program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PrizeHistoryResponse_PrizeHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<PrizeHistoryResponse.PrizeHistory>() {
    /**
     * Keys are listed alphabetically, and each position is the index matched by a when branch in
     * fromJson; inserting a key shifts every later branch number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "exchange_expire_datetime",
        "obtain_datetime",
        "prize",
        "prize_history_id",
        "prize_id",
        "selected_type",
        "service_expire_datetime",
        "status",
    )

    /**
     * Typed as nullable, but each call site checks for null itself and throws, so only
     * service_expire_datetime can end up null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "exchangeExpireDatetime")

    private val prizeAdapter: JsonAdapter<PrizeHistoryResponse.PrizeHistory.Prize> = moshi.adapter(PrizeHistoryResponse.PrizeHistory.Prize::class.java,
        emptySet(), "prize")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "prizeHistoryId")
    /**
     * Kept separate so its result is assigned without a null check.
     */
    private val serviceExpireDatetimeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),"serviceExpireDatetime")

    override fun fromJson(reader: JsonReader): PrizeHistoryResponse.PrizeHistory {
        var exchangeExpireDatetime: String? = null
        var obtainDatetime: String? = null
        var prize: PrizeHistoryResponse.PrizeHistory.Prize? = null
        var prizeHistoryId: Int? = null
        var prizeId: Int? = null
        var selectedType: String? = null
        var serviceExpireDatetime: String? = null
        // Tracks whether the key appeared at all, so an explicit null is applied while a missing
        // key leaves the property untouched.
        var serviceExpireDatetimeSet = false
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null on a non-null field raises the error from Util.unexpectedNull,
                // naming both the Kotlin property and the JSON key.
                0 -> exchangeExpireDatetime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exchangeExpireDatetime", "exchange_expire_datetime", reader)
                1 -> obtainDatetime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("obtainDatetime", "obtain_datetime", reader)
                2 -> prize = prizeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prize", "prize", reader)
                3 -> prizeHistoryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeHistoryId", "prize_history_id", reader)
                4 -> prizeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeId", "prize_id", reader)
                5 -> selectedType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectedType", "selected_type", reader)
                6 -> {
                    serviceExpireDatetimeSet = true
                    // A null here is accepted as is; no exception is thrown for this key.
                    serviceExpireDatetime = serviceExpireDatetimeAdapter.fromJson(reader)
                }
                7 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are skipped, so additional server fields do
                    // not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fills a fresh default instance. For example, {"prize_id":5,"status":"used"} gives
        // prizeId 5 and status "used", prizeHistoryId 0, empty date and type strings, and a
        // default Prize.
        val result = PrizeHistoryResponse.PrizeHistory()
        result.exchangeExpireDatetime = exchangeExpireDatetime ?: result.exchangeExpireDatetime
        result.obtainDatetime = obtainDatetime ?: result.obtainDatetime
        result.prize = prize ?: result.prize
        result.prizeHistoryId = prizeHistoryId ?: result.prizeHistoryId
        result.prizeId = prizeId ?: result.prizeId
        result.selectedType = selectedType ?: result.selectedType
        // Absent and explicit null both end as null today, because the default is null; the flag
        // only decides whether the assignment happens.
        if (serviceExpireDatetimeSet) {
            result.serviceExpireDatetime = serviceExpireDatetime
        }
        result.status = status ?: result.status

        return result
    }

    override fun toJson(writer: JsonWriter, value: PrizeHistoryResponse.PrizeHistory?) {
        // Refuses a null entry instead of writing JSON null, which matches the non-nullable
        // element type of the list.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes all eight keys in the same order as the options table, including
        // service_expire_datetime even when its value is null.
        writer.beginObject()
        writer.name("exchange_expire_datetime")
        stringAdapter.toJson(writer, value.exchangeExpireDatetime)
        writer.name("obtain_datetime")
        stringAdapter.toJson(writer, value.obtainDatetime)
        writer.name("prize")
        prizeAdapter.toJson(writer, value.prize)
        writer.name("prize_history_id")
        intAdapter.toJson(writer, value.prizeHistoryId)
        writer.name("prize_id")
        intAdapter.toJson(writer, value.prizeId)
        writer.name("selected_type")
        stringAdapter.toJson(writer, value.selectedType)
        writer.name("service_expire_datetime")
        serviceExpireDatetimeAdapter.toJson(writer, value.serviceExpireDatetime)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.endObject()
    }

    /**
     * Identifies this adapter by the class it handles, which helps when telling adapters apart in
     * logs or errors.
     */
    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "PrizeHistoryResponse.PrizeHistory" + ")")
    }
}
