/*
 * Converts a PrizeHistory to and from an eight-key JSON object. fromJson collects each key into a
 * nullable local as it appears, with a few adapters shared between keys of the same type. It then
 * requires every field except service_expire_datetime before calling the constructor in a fixed
 * argument order. toJson writes all eight keys in the order of options. The nested prize object is
 * read and written by Moshi's adapter for PrizeHistory.Prize, so its rules live in that adapter.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import jp.soldario.userapp.domain.model.ReserveDateTimeString

class DrawLotteryWithFriendResponse_PrizeHistoryJsonAdapter (moshi: Moshi) :
    JsonAdapter<DrawLotteryWithFriendResponse.PrizeHistory>() {
    /**
     * The index of each key here is the when branch in fromJson that handles it. Inserting a key
     * in the middle shifts every later branch; for example, "status" is 5 and "prize" is 7.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of(
            "prize_id",
            "prize_history_id",
            "obtain_datetime",
            "exchange_expire_datetime",
            "service_expire_datetime",
            "status",
            "selected_type",
            "prize"
        )
    /**
     * Reads and writes both prize_id and prize_history_id.
     */
    val prizeIdAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "prizeId")
    /**
     * Shared by obtain_datetime and exchange_expire_datetime. Both are required and non-null.
     */
    val obtainDatetimeAdapter: JsonAdapter<ReserveDateTimeString> = moshi.adapter(ReserveDateTimeString::class.java, emptySet(), "obtainDatetime")
    /**
     * Declared with a nullable type because service_expire_datetime is the only field that may be
     * null or absent.
     */
    val serviceExpireDatetimeAdapter: JsonAdapter<ReserveDateTimeString?> = moshi.adapter(ReserveDateTimeString::class.java, emptySet(), "serviceExpireDatetime")
    val statusAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    /**
     * Delegates the whole nested prize object to the adapter Moshi provides for that type.
     */
    val prizeAdapter: JsonAdapter<DrawLotteryWithFriendResponse.PrizeHistory.Prize> = moshi.adapter(
        DrawLotteryWithFriendResponse.PrizeHistory.Prize::class.java, emptySet(), "prize")

    /**
     * Fields may arrive in any order, and unknown keys are skipped. A key given twice keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader): DrawLotteryWithFriendResponse.PrizeHistory {
        reader.beginObject()

        var prizeId: Int? = null
        var prizeHistoryId: Int? = null
        var obtainDatetime: ReserveDateTimeString? = null
        var exchangeExpireDatetime: ReserveDateTimeString? = null
        var serviceExpireDatetime: ReserveDateTimeString? = null
        var status: String? = null
        var selectedType: String? = null
        var prize: DrawLotteryWithFriendResponse.PrizeHistory.Prize? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    prizeId = prizeIdAdapter.fromJson(reader)
                    // A JSON null for prize_id fails immediately. An absent prize_id is reported
                    // later by the missing-field checks.
                    if (prizeId == null) {
                        throw Util.unexpectedNull("prizeId", "prize_id", reader)
                    }

                }
                1 -> {
                    // Read with the same Int adapter as prize_id, but the error names
                    // prizeHistoryId and prize_history_id so the message points at the right key.
                    prizeHistoryId = prizeIdAdapter.fromJson(reader)
                    if (prizeHistoryId == null) {
                        throw Util.unexpectedNull("prizeHistoryId", "prize_history_id", reader)
                    }
                }
                2 -> {
                    obtainDatetime = obtainDatetimeAdapter.fromJson(reader)
                    if (obtainDatetime == null) {
                        throw Util.unexpectedNull("obtainDatetime", "obtain_datetime", reader)
                    }
                }
                3 -> {
                    // Uses the obtain_datetime adapter, since both keys hold the same type.
                    exchangeExpireDatetime = obtainDatetimeAdapter.fromJson(reader)
                    if (exchangeExpireDatetime == null) {
                        throw Util.unexpectedNull(
                            "exchangeExpireDatetime",
                            "exchange_expire_datetime",
                            reader
                        )
                    }
                }
                4 -> {
                    // There is no null check here, so a JSON null is stored as-is. If the key
                    // never appears, the local stays null and passes through to the constructor.
                    serviceExpireDatetime = serviceExpireDatetimeAdapter.fromJson(reader)
                }
                5 -> {
                    status = statusAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }
                6 -> {
                    // selected_type is read with the status String adapter. A null value fails
                    // here with its own names.
                    selectedType = statusAdapter.fromJson(reader)
                    if (selectedType == null) {
                        throw Util.unexpectedNull("selectedType", "selected_type", reader)
                    }
                }
                7 -> {
                    prize = prizeAdapter.fromJson(reader)
                    if (prize == null) {
                        throw Util.unexpectedNull("prize", "prize", reader)
                    }
                }
            }
        }
        reader.endObject()

        // These checks run in the order the keys are declared, skipping service_expire_datetime.
        // With both status and prize absent, the error names status.
        if (prizeId == null) {
            throw Util.missingProperty("prizeId", "prize_id", reader)
        }

        if (prizeHistoryId == null) {
            throw Util.missingProperty("prizeHistoryId", "prize_history_id", reader)
        }

        if (obtainDatetime == null) {
            throw Util.missingProperty("obtainDatetime", "obtain_datetime", reader)
        }

        if (exchangeExpireDatetime == null) {
            throw Util.missingProperty("exchangeExpireDatetime", "exchange_expire_datetime", reader)
        }

        if (status == null) {
            throw Util.missingProperty("status", "status", reader)
        }

        if (selectedType == null) {
            throw Util.missingProperty("selectedType", "selected_type", reader)
        }

        if (prize == null) {
            throw Util.missingProperty("prize", "prize", reader)
        }

        // The arguments follow the key order in options. After the checks above, only
        // serviceExpireDatetime may be null here.
        return DrawLotteryWithFriendResponse.PrizeHistory(
            prizeId,
            prizeHistoryId,
            obtainDatetime,
            exchangeExpireDatetime,
            serviceExpireDatetime,
            status,
            selectedType,
            prize
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, history: DrawLotteryWithFriendResponse.PrizeHistory?) {
        // A null value is refused; nullSafe() must wrap the adapter to write null.
        if (history == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All eight keys are always written in the order of options. service_expire_datetime is
        // included even when its value is null, and what it writes then is up to
        // serviceExpireDatetimeAdapter.
        writer.beginObject()
        writer.name("prize_id")
        this.prizeIdAdapter.toJson(writer, history.prizeId)
        writer.name("prize_history_id")
        this.prizeIdAdapter.toJson(writer, history.prizeHistoryId)
        writer.name("obtain_datetime")
        this.obtainDatetimeAdapter.toJson(writer, history.obtainDatetime)
        writer.name("exchange_expire_datetime")
        this.obtainDatetimeAdapter.toJson(writer, history.exchangeExpireDatetime)
        writer.name("service_expire_datetime")
        this.serviceExpireDatetimeAdapter.toJson(writer, history.serviceExpireDatetime)
        writer.name("status")
        this.statusAdapter.toJson(writer, history.status)
        writer.name("selected_type")
        this.statusAdapter.toJson(writer, history.selectedType)
        writer.name("prize")
        this.prizeAdapter.toJson(writer, history.prize)
        writer.endObject()
    }

    override fun toString(): String {
        // 64 is the exact result length: 21 for "GeneratedJsonAdapter(", 42 for the type name and
        // 1 for ")".
        val sb = StringBuilder(64)
        sb.append("GeneratedJsonAdapter(").append("DrawLotteryWithFriendResponse.PrizeHistory")
            .append(')')

        return sb.toString()
    }
}
