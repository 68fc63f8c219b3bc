/*
 * Converts one prize entry of a prize history response between JSON and
 * PrizeHistoryResponse.PrizeHistory.Prize with Moshi. fromJson matches each key against a fixed
 * option table and reads its value through one of four delegate adapters built in the constructor.
 * It collects the results in local nullable variables, then copies those that were found onto a
 * new Prize. The name and rank label arrays go through list adapters whose element adapters Moshi
 * resolves for those classes. toJson writes the same eleven keys in the same order, and the
 * adapter keeps no state between calls beyond its delegates.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.ride_program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PrizeHistoryResponse_PrizeHistory_PrizeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrizeHistoryResponse.PrizeHistory.Prize>() {
    /**
     * selectName returns the position of a name in this list, so current_prized_count is 0 and
     * type is 10. Inserting or reordering a name requires renumbering the when branches in
     * fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("current_prized_count",
        "detail_url",
        "image_url",
        "max_prize_count",
        "name_list",
        "price",
        "prize_id",
        "prized_image_url",
        "prized_url",
        "rank_label_list",
        "type")

    /**
     * One Int adapter serves all four integer properties. The trailing name is only the property
     * Moshi cites in lookup errors, so it does not tie the adapter to currentPrizedCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "currentPrizedCount")

    /**
     * Shared by all five String properties, in both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "detailUrl")

    /**
     * Built from a parameterized List<Name> type, so Moshi supplies a list adapter that reads and
     * writes each element with the adapter it finds for Name.
     */
    private val nameListAdapter: JsonAdapter<List<PrizeHistoryResponse.PrizeHistory.Prize.Name>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            PrizeHistoryResponse.PrizeHistory.Prize.Name::class.java), emptySet(), "nameList")

    private val rankLabelListAdapter:
            JsonAdapter<List<PrizeHistoryResponse.PrizeHistory.Prize.RankLabel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            PrizeHistoryResponse.PrizeHistory.Prize.RankLabel::class.java), emptySet(),
            "rankLabelList")

    /**
     * A key that is absent leaves its local at null, and the Prize default is kept later. A key
     * that is present with a JSON null throws through Util.unexpectedNull, which names both the
     * property and the JSON key. If a key appears twice, the later value overwrites the earlier
     * one.
     */
    override fun fromJson(reader: JsonReader): PrizeHistoryResponse.PrizeHistory.Prize {
        var currentPrizedCount: Int? = null
        var detailUrl: String? = null
        var imageUrl: String? = null
        var maxPrizeCount: Int? = null
        var nameList: List<PrizeHistoryResponse.PrizeHistory.Prize.Name>? = null
        var price: Int? = null
        var prizeId: Int? = null
        var prizedImageUrl: String? = null
        var prizedUrl: String? = null
        var rankLabelList: List<PrizeHistoryResponse.PrizeHistory.Prize.RankLabel>? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currentPrizedCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currentPrizedCount",
                        "current_prized_count",
                        reader)
                1 -> detailUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("detailUrl",
                        "detail_url",
                        reader)
                2 -> imageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("imageUrl",
                        "image_url",
                        reader)
                3 -> maxPrizeCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("maxPrizeCount",
                        "max_prize_count",
                        reader)
                4 -> nameList = nameListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("nameList",
                        "name_list",
                        reader)
                5 -> price = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("price",
                        "price",
                        reader)
                6 -> prizeId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("prizeId",
                        "prize_id",
                        reader)
                7 -> prizedImageUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("prizedImageUrl",
                        "prized_image_url",
                        reader)
                8 -> prizedUrl = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("prizedUrl",
                        "prized_url",
                        reader)
                9 -> rankLabelList = rankLabelListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rankLabelList",
                        "rank_label_list",
                        reader)
                10 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type",
                        "type",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including a nested object or array, so
                    // the next hasNext sees the following key and not the remains of the unknown
                    // value.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, which leaves the reader just past this object for a caller
        // that is reading a list of prizes.
        reader.endObject()
        // Each property takes the parsed value or keeps what the no-argument Prize constructor
        // set. For input {"price":300}, only price changes and the other ten properties stay at
        // their defaults.
        return PrizeHistoryResponse.PrizeHistory.Prize().apply {
            this.currentPrizedCount = currentPrizedCount ?: this.currentPrizedCount
            this.detailUrl = detailUrl ?: this.detailUrl
            this.imageUrl = imageUrl ?: this.imageUrl
            this.maxPrizeCount = maxPrizeCount ?: this.maxPrizeCount
            this.nameList = nameList ?: this.nameList
            this.price = price ?: this.price
            this.prizeId = prizeId ?: this.prizeId
            this.prizedImageUrl = prizedImageUrl ?: this.prizedImageUrl
            this.prizedUrl = prizedUrl ?: this.prizedUrl
            this.rankLabelList = rankLabelList ?: this.rankLabelList
            this.type = type ?: this.type
        }
    }

    /**
     * Writes all eleven keys every time, in the option table's order, so the output never omits a
     * field. A null Prize throws instead of being written as JSON null; wrapping the adapter with
     * nullSafe() handles that case.
     */
    override fun toJson(writer: JsonWriter, value: PrizeHistoryResponse.PrizeHistory.Prize?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current_prized_count")
        intAdapter.toJson(writer, value.currentPrizedCount)
        writer.name("detail_url")
        stringAdapter.toJson(writer, value.detailUrl)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("max_prize_count")
        intAdapter.toJson(writer, value.maxPrizeCount)
        writer.name("name_list")
        nameListAdapter.toJson(writer, value.nameList)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.name("prize_id")
        intAdapter.toJson(writer, value.prizeId)
        writer.name("prized_image_url")
        stringAdapter.toJson(writer, value.prizedImageUrl)
        writer.name("prized_url")
        stringAdapter.toJson(writer, value.prizedUrl)
        writer.name("rank_label_list")
        rankLabelListAdapter.toJson(writer, value.rankLabelList)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * The capacity of 61 is the exact length of the result: 21 characters for the prefix, 39 for
     * the class path and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("PrizeHistoryResponse.PrizeHistory.Prize")
        append(')')
    }
}
