/*
 * Converts CurrentPrizeListResponse to and from JSON by hand, handing nested values to adapters
 * that are obtained from the supplied Moshi instance once, at construction. Reading starts from a
 * default-filled object and overwrites only the keys that appear. Writing always emits all four
 * keys in a fixed order.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.ride_program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CurrentPrizeListResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CurrentPrizeListResponse>() {
    /**
     * The positions here are the indexes matched by the when in fromJson, so reordering or
     * inserting a name must be mirrored there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("end_date", "lose_prize",
            "prize_list", "start_date")

    /**
     * Reused for both date fields; the last argument only names the property in error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "endDate")

    private val losePrizeAdapter: JsonAdapter<CurrentPrizeListResponse.LosePrize?> =
            moshi.adapter(CurrentPrizeListResponse.LosePrize::class.java, emptySet(), "losePrize")

    private val prizeListAdapter: JsonAdapter<List<CurrentPrizeListResponse.Prize>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            CurrentPrizeListResponse.Prize::class.java), emptySet(), "prizeList")

    override fun toString(): String = "GeneratedJsonAdapter(${"CurrentPrizeListResponse"})"

    override fun fromJson(reader: JsonReader): CurrentPrizeListResponse {
        var endDate: String? = null
        var losePrize: CurrentPrizeListResponse.LosePrize? = null
        // Separates an explicit JSON null, which is applied, from a missing key, which leaves the
        // default; both end as null here because the default is also null.
        var losePrizeSet = false
        var prizeList: List<CurrentPrizeListResponse.Prize>? = null
        var startDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for a non-null property fails the whole read: {"end_date":
                    // null} throws, whereas omitting end_date yields an empty string.
                    endDate = stringAdapter.fromJson(reader)
                    if (endDate == null) {
                        throw Util.unexpectedNull("endDate", "end_date", reader)
                    }
                }
                1 -> {
                    losePrize = losePrizeAdapter.fromJson(reader)
                    losePrizeSet = true
                }
                2 -> {
                    prizeList = prizeListAdapter.fromJson(reader)
                    if (prizeList == null) {
                        throw Util.unexpectedNull("prizeList", "prize_list", reader)
                    }
                }
                3 -> {
                    startDate = stringAdapter.fromJson(reader)
                    if (startDate == null) {
                        throw Util.unexpectedNull("startDate", "start_date", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys keep the constructor defaults, so {"prize_list": []} gives empty dates and
        // a null losePrize.
        return CurrentPrizeListResponse().apply {
            this.endDate = endDate ?: this.endDate
            if (losePrizeSet) {
                this.losePrize = losePrize
            }
            this.prizeList = prizeList ?: this.prizeList
            this.startDate = startDate ?: this.startDate
        }
    }

    override fun toJson(writer: JsonWriter, value: CurrentPrizeListResponse?) {
        // Nullable values must go through a null-safe wrapper, because this method itself only
        // writes objects.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("end_date")
        stringAdapter.toJson(writer, value.endDate)
        writer.name("lose_prize")
        losePrizeAdapter.toJson(writer, value.losePrize)
        writer.name("prize_list")
        prizeListAdapter.toJson(writer, value.prizeList)
        writer.name("start_date")
        stringAdapter.toJson(writer, value.startDate)
        writer.endObject()
    }
}
