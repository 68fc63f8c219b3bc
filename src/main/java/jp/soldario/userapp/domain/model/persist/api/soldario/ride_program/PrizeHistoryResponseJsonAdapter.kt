/*
 * Converts PrizeHistoryResponse to and from JSON by hand with Moshi's streaming API. fromJson
 * matches each key against a fixed options table, hands the list to a parameterized List adapter
 * and the count to an Int adapter, and skips unknown keys. It then copies the values it read into
 * a new instance, keeping defaults for absent keys. toJson always writes both keys.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.ride_program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PrizeHistoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrizeHistoryResponse>() {
    /**
     * selectName returns an index into this table, so the order here must match the when branches
     * in fromJson: 0 is the list and 1 is the count.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("prize_history_list","total_count")
    /**
     * Built once from the Moshi instance, so the PrizeHistory element adapter is looked up at
     * construction rather than on every read.
     */
    private val prizeHistoryListAdapter: JsonAdapter<List<PrizeHistoryResponse.PrizeHistory>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
                PrizeHistoryResponse.PrizeHistory::class.java), emptySet(), "prizeHistoryList")
    private val totalCountAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "totalCount")

    override fun fromJson(reader: JsonReader): PrizeHistoryResponse {
        var prizeHistoryList: List<PrizeHistoryResponse.PrizeHistory>? = null
        var totalCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with the property and key names, while a
                // missing key just leaves the local null so the default survives.
                0 -> prizeHistoryList = prizeHistoryListAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("prizeHistoryList", "prize_history_list", reader)
                1 -> totalCount = totalCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalCount",
                        "total_count", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"total_count":3} yields totalCount 3 and the default empty list; {} yields
        // 0 and an empty list.
        val result = PrizeHistoryResponse()
        result.prizeHistoryList = prizeHistoryList
            ?: result.prizeHistoryList
        result.totalCount = totalCount ?: result.totalCount

        return result
    }

    override fun toJson(writer: JsonWriter, value: PrizeHistoryResponse?) {
        // A null top-level value is refused rather than written as JSON null; callers that need
        // nulls must use the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prize_history_list")
        prizeHistoryListAdapter.toJson(writer, value.prizeHistoryList)
        writer.name("total_count")
        totalCountAdapter.toJson(writer, value.totalCount)
        writer.endObject()
    }

    override fun toString(): String {
        return ("GeneratedJsonAdapter(" + "PrizeHistoryResponse" + ")")
    }
}
