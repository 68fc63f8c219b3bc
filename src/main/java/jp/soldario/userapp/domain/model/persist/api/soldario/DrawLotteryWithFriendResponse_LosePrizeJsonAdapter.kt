/*
 * Converts a LosePrize to and from a JSON object using Moshi's streaming reader and writer.
 * fromJson reads the object's keys once, in any order, and hands each value to either the list
 * adapter or the shared String adapter. Only after the object closes does it require all three
 * fields, then it builds the value. toJson writes the same three keys in a fixed order with the
 * same adapters. The adapters are resolved once from Moshi in the constructor and reused on every
 * call.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class DrawLotteryWithFriendResponse_LosePrizeJsonAdapter(moshi: Moshi) :
    JsonAdapter<DrawLotteryWithFriendResponse.LosePrize>() {
    /**
     * Each key's position here is the index that selectName returns, so the when branches in
     * fromJson must follow this order; for example, "image_url" yields 1.
     */
    val options: JsonReader.Options = JsonReader.Options.of("name_list", "image_url", "prized_image_url")
    /**
     * Uses a parameterized List<Name> type so Moshi returns an adapter that reads each element as
     * a Name rather than a raw list.
     */
    val nameListAdapter: JsonAdapter<List<DrawLotteryWithFriendResponse.Name>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DrawLotteryWithFriendResponse.Name::class.java), emptySet(), "nameList")
    /**
     * One String adapter serves both image_url and prized_image_url, for reading and for writing.
     */
    val prizedImageUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "imageUrl")

    /**
     * Each local stays null until its key is read. If a key appears twice, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): DrawLotteryWithFriendResponse.LosePrize {
        reader.beginObject()

        var nameList: List<DrawLotteryWithFriendResponse.Name>? = null
        var imageUrl: String? = null
        var prizedImageUrl: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
                0 -> {
                    nameList = nameListAdapter.fromJson(reader)
                    // An explicit JSON null fails here, while the reader is still at that key. A
                    // key that never appears is caught after the loop instead.
                    if (nameList == null) {
                        throw Util.unexpectedNull("nameList", "name_list", reader)
                    }

                }
                1 -> {
                    imageUrl = prizedImageUrlAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw Util.unexpectedNull("imageUrl", "image_url", reader)
                    }

                }
                2 -> {
                    prizedImageUrl = prizedImageUrlAdapter.fromJson(reader)
                    if (prizedImageUrl == null) {
                        throw Util.unexpectedNull("prizedImageUrl", "prized_image_url", reader)
                    }
                }
            }
        }
        reader.endObject()

        // The missing-field checks run in this order, so if name_list and image_url are both
        // absent, the error names name_list.
        if (nameList == null) {
            throw Util.missingProperty("nameList", "name_list", reader)
        }

        if (imageUrl == null) {
            throw Util.missingProperty("imageUrl", "image_url", reader)
        }

        if (prizedImageUrl == null) {
            throw Util.missingProperty("prizedImageUrl", "prized_image_url", reader)
        }

        return DrawLotteryWithFriendResponse.LosePrize(nameList, imageUrl, prizedImageUrl)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, losePrize: DrawLotteryWithFriendResponse.LosePrize?) {
        // A null value is refused. Callers that need to write null must wrap this adapter with
        // nullSafe(), which handles null before this method is reached.
        if (losePrize == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // All three keys are always written, in the same order as options.
        writer.name("name_list")
        this.nameListAdapter.toJson(writer, losePrize.nameList)
        writer.name("image_url")
        this.prizedImageUrlAdapter.toJson(writer, losePrize.imageUrl)
        writer.name("prized_image_url")
        this.prizedImageUrlAdapter.toJson(writer, losePrize.prizedImageUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // 61 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 39 for
        // the type name and 1 for ")".
        val sb = StringBuilder(61)
        sb.append("GeneratedJsonAdapter(").append("DrawLotteryWithFriendResponse.LosePrize").append(')')

        return sb.toString()
    }
}
