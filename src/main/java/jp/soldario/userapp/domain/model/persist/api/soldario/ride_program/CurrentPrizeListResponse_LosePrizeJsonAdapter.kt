/*
 * Reads and writes the LosePrize part of the prize list, and the outer adapter reaches it through
 * Moshi when it meets lose_prize. Each of the three keys maps to a non-null property. A JSON null
 * for any of them aborts the read, while an absent key leaves the empty default. Unknown keys are
 * skipped, and writing always outputs all three keys.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.ride_program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CurrentPrizeListResponse_LosePrizeJsonAdapter(moshi: Moshi) :
    JsonAdapter<CurrentPrizeListResponse.LosePrize>() {
    /**
     * Index order here drives the branches of fromJson: 0 is image_url, 1 is name_list and 2 is
     * prized_image_url.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image_url", "name_list",
            "prized_image_url")

    /**
     * Shared by both image URL fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "imageUrl")

    /**
     * Its elements are resolved by Moshi for LosePrize.Name, not for Prize.Name.
     */
    private val nameListAdapter: JsonAdapter<List<CurrentPrizeListResponse.LosePrize.Name>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            CurrentPrizeListResponse.LosePrize.Name::class.java), emptySet(), "nameList")

    override fun toString(): String = "GeneratedJsonAdapter(${"CurrentPrizeListResponse.LosePrize"})"

    override fun fromJson(reader: JsonReader): CurrentPrizeListResponse.LosePrize {
        var imageUrl: String? = null
        var nameList: List<CurrentPrizeListResponse.LosePrize.Name>? = null
        var prizedImageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw Util.unexpectedNull("imageUrl", "image_url", reader)
                    }
                }
                1 -> {
                    nameList = nameListAdapter.fromJson(reader)
                    // An explicit null list is rejected, but an empty array is accepted and kept
                    // as an empty list.
                    if (nameList == null) {
                        throw Util.unexpectedNull("nameList", "name_list", reader)
                    }
                }
                2 -> {
                    prizedImageUrl = stringAdapter.fromJson(reader)
                    if (prizedImageUrl == null) {
                        throw Util.unexpectedNull("prizedImageUrl", "prized_image_url", reader)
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
        // For example, {"image_url": "a"} yields imageUrl a, an empty nameList and an empty
        // prizedImageUrl.
        return CurrentPrizeListResponse.LosePrize().apply {
            this.imageUrl = imageUrl ?: this.imageUrl
            this.nameList = nameList ?: this.nameList
            this.prizedImageUrl = prizedImageUrl ?: this.prizedImageUrl
        }
    }

    override fun toJson(writer: JsonWriter, value: CurrentPrizeListResponse.LosePrize?) {
        // Throws instead of writing JSON null, so callers that need null output must wrap the
        // adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("image_url")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("name_list")
        nameListAdapter.toJson(writer, value.nameList)
        writer.name("prized_image_url")
        stringAdapter.toJson(writer, value.prizedImageUrl)
        writer.endObject()
    }
}
