/*
 * Converts the JSON object for one prize entry to and from a CurrentPrizeListResponse.Prize,
 * mapping snake_case keys to its properties. Moshi supplies the Int, String and two list adapters
 * once, at construction. fromJson scans the keys through the options table, keeps each decoded
 * value in a local and copies those locals onto a fresh Prize only after the object is closed. The
 * name_list and rank_label_list values are read as lists, and each element goes to the adapter
 * Moshi resolves for the nested Name or RankLabel type.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.ride_program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CurrentPrizeListResponse_PrizeJsonAdapter(moshi: Moshi)
    : JsonAdapter<CurrentPrizeListResponse.Prize>() {
  /**
   * selectName returns a position in this table, and the when branches in fromJson use those
   * positions as they stand, so inserting a key in the middle shifts every later branch.
   */
  private val options: Options =
      Options.of("current_prized_count", "detail_url", "image_url", "max_prize_count",
          "name_list", "price", "prize_id", "prized_image_url", "prized_url", "rank_label_list",
          "type")

  /**
   * This adapter is reused for every Int property, not only the one named here; the String adapter
   * below is shared the same way.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "currentPrizedCount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "detailUrl")

  /**
   * The element type given to newParameterizedType decides which adapter reads each list entry,
   * here Prize.Name.
   */
  private val nameListAdapter: JsonAdapter<List<CurrentPrizeListResponse.Prize.Name>> =
      moshi.adapter<List<CurrentPrizeListResponse.Prize.Name>>(Types.newParameterizedType(MutableList::class.java, CurrentPrizeListResponse.Prize.Name::class.java),
      emptySet(), "nameList")

  private val rankLabelListAdapter: JsonAdapter<List<CurrentPrizeListResponse.Prize.RankLabel>> =
      moshi.adapter<List<CurrentPrizeListResponse.Prize.RankLabel>>(Types.newParameterizedType(MutableList::class.java, CurrentPrizeListResponse.Prize.RankLabel::class.java),
      emptySet(), "rankLabelList")

  /**
   * A key whose delegate adapter returns null throws through Util.unexpectedNull, naming both the
   * property and the JSON key; a key that never appears just leaves its local null.
   */
  override fun fromJson(reader: JsonReader): CurrentPrizeListResponse.Prize {
    var currentPrizedCount: Int? = null
    var detailUrl: String? = null
    var imageUrl: String? = null
    var price: Int? = null
    var nameList: List<CurrentPrizeListResponse.Prize.Name>? = null
    var maxPrizeCount: Int? = null
    var prizeId: Int? = null
    var prizedImageUrl: String? = null
    var prizedUrl: String? = null
    var rankLabelList: List<CurrentPrizeListResponse.Prize.RankLabel>? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is decoded again and the last value wins, so price 100 followed by price
      // 200 leaves price at 200.
      when (reader.selectName(options)) {
        0 -> currentPrizedCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentPrizedCount",
            "current_prized_count", reader)
        1 -> detailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detailUrl",
            "detail_url", reader)
        2 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "image_url", reader)
        3 -> maxPrizeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxPrizeCount",
            "max_prize_count", reader)
        4 -> nameList = nameListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameList",
            "name_list", reader)
        5 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
            "price", reader)
        6 -> prizeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizeId",
            "prize_id", reader)
        7 -> prizedImageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizedImageUrl",
            "prized_image_url", reader)
        8 -> prizedUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prizedUrl",
            "prized_url", reader)
        9 -> rankLabelList = rankLabelListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rankLabelList",
            "rank_label_list", reader)
        10 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each ?: keeps the value a new Prize starts with only where the key never appeared, so
    // {"price":500} gives price 500 and leaves every other field at its constructor value.
    return CurrentPrizeListResponse.Prize().apply {
      this.currentPrizedCount = currentPrizedCount ?: this.currentPrizedCount
      this.detailUrl = detailUrl ?: this.detailUrl
      this.imageUrl = imageUrl ?: this.imageUrl
      this.price = price ?: this.price
      this.nameList = nameList ?: this.nameList
      this.maxPrizeCount = maxPrizeCount ?: this.maxPrizeCount
      this.prizeId = prizeId ?: this.prizeId
      this.prizedImageUrl = prizedImageUrl ?: this.prizedImageUrl
      this.prizedUrl = prizedUrl ?: this.prizedUrl
      this.rankLabelList = rankLabelList ?: this.rankLabelList
      this.type = type ?: this.type
    }
  }

  /**
   * Names go to the writer in the same fixed order as the options table, whatever the property
   * values.
   */
  override fun toJson(writer: JsonWriter, value: CurrentPrizeListResponse.Prize?) {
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
   * Capacity 52 is the exact length of the label: 21 for the prefix, 30 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CurrentPrizeListResponse.Prize").append(')')
    }
}
