/*
 * Converts DrawLotteryWithFriendResponse to and from JSON by streaming, without reflection. The
 * constructor fetches the Boolean, PrizeHistory and LosePrize adapters from Moshi once and reuses
 * them. fromJson matches each key against a fixed name table, stores values in locals and builds
 * the object only after the JSON object closes. toJson writes the three keys in a fixed order.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DrawLotteryWithFriendResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrawLotteryWithFriendResponse>() {
    /**
     * The order here sets the indices 0, 1 and 2 that fromJson switches on, so reordering these
     * names would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("is_prized", "prize_history",
            "lose_prize")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isPrized")

    private val prizeHistoryAdapter: JsonAdapter<DrawLotteryWithFriendResponse.PrizeHistory> =
        moshi.adapter(DrawLotteryWithFriendResponse.PrizeHistory::class.java, emptySet(),
            "prizeHistory")

    private val losePrizeAdapter: JsonAdapter<DrawLotteryWithFriendResponse.LosePrize> =
        moshi.adapter(DrawLotteryWithFriendResponse.LosePrize::class.java, emptySet(),
            "losePrize")

    override fun fromJson(reader: JsonReader): DrawLotteryWithFriendResponse {
        var isPrized: Boolean? = null
        var prizeHistory: DrawLotteryWithFriendResponse.PrizeHistory? = null
        var losePrize: DrawLotteryWithFriendResponse.LosePrize? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for is_prized fails here, while an absent key is caught
                // after the loop by missingProperty.
                0 -> isPrized =
                        booleanAdapter.fromJson(reader) ?:
                                throw Util.unexpectedNull("isPrized", "is_prized", reader)
                // Null is accepted for both optional branches, and if a key repeats, the last
                // value wins.
                1 -> prizeHistory = prizeHistoryAdapter.fromJson(reader)
                2 -> losePrize = losePrizeAdapter.fromJson(reader)
                -1 -> {
                    // Unmatched keys need both the name and the value skipped so the reader stays
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only isPrized is required; prizeHistory and losePrize may stay null.
        return DrawLotteryWithFriendResponse(
                isPrized = isPrized ?: throw Util.missingProperty("isPrized", "is_prized", reader),
                prizeHistory = prizeHistory,
                losePrize = losePrize
        )
    }

    override fun toJson(writer: JsonWriter, value_: DrawLotteryWithFriendResponse?) {
        // Only non-null values can be written here; callers that need null must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_prized")
        booleanAdapter.toJson(writer, value_.isPrized)
        writer.name("prize_history")
        // Both optional keys are written even when their values are null, so the output always has
        // all three names.
        prizeHistoryAdapter.toJson(writer, value_.prizeHistory)
        writer.name("lose_prize")
        losePrizeAdapter.toJson(writer, value_.losePrize)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("DrawLotteryWithFriendResponse").append(')')
        }
}
