/*
 * Converts between a JSON object with snake_case keys and a
 * DrawLotteryWithFriendResponse.PrizeHistory.Prize, using Moshi adapters looked up once in the
 * constructor. fromJson reads each recognised key into a nullable local. It builds the Prize only
 * after the whole object is consumed, so all required-field checks sit in one place. toJson writes
 * the same ten keys in the order of options. One Int adapter and one String adapter serve every
 * field of those types; only name_list has its own adapter and may be null.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DrawLotteryWithFriendResponse_PrizeHistory_PrizeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DrawLotteryWithFriendResponse.PrizeHistory.Prize>() {
    /**
     * The position of a key in this list is the index selectName returns, so case 0 is prize_id
     * and case 9 is type; adding or reordering a key means renumbering every branch of the when in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("prize_id", "name_list",
        "price", "max_prize_count", "current_prized_count", "image_url", "prized_image_url",
        "detail_url", "prized_url", "type")

    /**
     * Shared by prize_id, price, max_prize_count and current_prized_count; the trailing "prizeId"
     * string only labels the lookup and does not tie the adapter to that field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "prizeId")

    /**
     * The element type is built with Types.newParameterizedType because List::class.java alone
     * would lose the Name type argument.
     */
    private val nameListAdapter: JsonAdapter<List<DrawLotteryWithFriendResponse.Name>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        DrawLotteryWithFriendResponse.Name::class.java), emptySet(), "nameList")

    /**
     * Serves all five string fields: image_url, prized_image_url, detail_url, prized_url and type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "imageUrl")

    /**
     * Keys may arrive in any order, and a repeated key simply overwrites the value read earlier.
     */
    override fun fromJson(reader: JsonReader): DrawLotteryWithFriendResponse.PrizeHistory.Prize {
        // Every local starts null, so after the loop a null means that key never appeared in the
        // object.
        var prizeId: Int? = null
        var nameList: List<DrawLotteryWithFriendResponse.Name>? = null
        var price: Int? = null
        var maxPrizeCount: Int? = null
        var currentPrizedCount: Int? = null
        var imageUrl: String? = null
        var prizedImageUrl: String? = null
        var detailUrl: String? = null
        var prizedUrl: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, selectName returns -1 without consuming the name, so
                    // both the name and its whole value (nested objects included) are skipped to
                    // keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails immediately, e.g.
                // {"prize_id":null} throws before any later key is read.
                0 -> prizeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeId",
                        "prize_id", reader)
                // name_list is the only optional field: a null value and an absent key both leave
                // nameList null.
                1 -> nameList = nameListAdapter.fromJson(reader)
                2 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
                        "price", reader)
                3 -> maxPrizeCount = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("maxPrizeCount", "max_prize_count", reader)
                4 -> currentPrizedCount = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("currentPrizedCount", "current_prized_count", reader)
                5 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "imageUrl", "image_url", reader)
                6 -> prizedImageUrl = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("prizedImageUrl", "prized_image_url", reader)
                7 -> detailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "detailUrl", "detail_url", reader)
                8 -> prizedUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "prizedUrl", "prized_url", reader)
                9 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
            }
        }
        // Once the closing brace is consumed, any required local that is still null means its key
        // was absent.
        reader.endObject()
        // Arguments are checked in this order, so for {"prize_id":1} the error names price, the
        // first required key that is missing.
        return DrawLotteryWithFriendResponse.PrizeHistory.Prize(
                prizeId = prizeId ?: throw Util.missingProperty("prizeId", "prize_id", reader),
                nameList = nameList,
                price = price ?: throw Util.missingProperty("price", "price", reader),
                maxPrizeCount = maxPrizeCount ?: throw Util.missingProperty("maxPrizeCount",
                        "max_prize_count", reader),
                currentPrizedCount = currentPrizedCount ?: throw
                        Util.missingProperty("currentPrizedCount", "current_prized_count", reader),
                imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
                prizedImageUrl = prizedImageUrl ?: throw
                        Util.missingProperty("prizedImageUrl", "prized_image_url", reader),
                detailUrl = detailUrl ?: throw Util.missingProperty("detailUrl", "detail_url",
                        reader),
                prizedUrl = prizedUrl ?: throw Util.missingProperty("prizedUrl", "prized_url",
                        reader),
                type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            value: DrawLotteryWithFriendResponse.PrizeHistory.Prize?) {
        // A null Prize is rejected rather than written as JSON null; as the message says, callers
        // that need null must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("prize_id")
        intAdapter.toJson(writer, value.prizeId)
        writer.name("name_list")
        // The name_list key is written even when nameList is null, so it always appears in the
        // output.
        nameListAdapter.toJson(writer, value.nameList)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.name("max_prize_count")
        intAdapter.toJson(writer, value.maxPrizeCount)
        writer.name("current_prized_count")
        intAdapter.toJson(writer, value.currentPrizedCount)
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("prized_image_url")
        stringAdapter.toJson(writer, value.prizedImageUrl)
        writer.name("detail_url")
        stringAdapter.toJson(writer, value.detailUrl)
        writer.name("prized_url")
        stringAdapter.toJson(writer, value.prizedUrl)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    /**
     * The capacity of 70 is only a size hint for the builder; the result is a fixed label naming
     * the Prize type.
     */
    override fun toString(): String = buildString(70) {
            append("GeneratedJsonAdapter(").append("DrawLotteryWithFriendResponse.PrizeHistory.Prize").append(')')
        }
}
