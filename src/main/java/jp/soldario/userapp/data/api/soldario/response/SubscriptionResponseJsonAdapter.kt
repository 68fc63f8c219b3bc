/*
 * Converts between a JSON subscription object and SubscriptionResponse using Moshi. The
 * constructor asks the Moshi instance for one adapter per value type, and both directions go
 * through those adapters. fromJson matches each key by its position in options and holds the
 * values in nullable locals. Only after the object closes does it build the response, throwing if
 * any of the eight required fields was not seen. toJson writes all ten keys back in a fixed order.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.SubscriptionId
import jp.soldario.userapp.domain.model.SubscriptionType
import jp.soldario.userapp.domain.model.persist.api.soldario.Description
import jp.soldario.userapp.domain.model.persist.api.soldario.Name

@Suppress("unused", "RedundantVisibilityModifier")
public class SubscriptionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubscriptionResponse>() {
  /**
   * selectName returns the position of the matched name in this list, and the numbered branches in
   * fromJson depend on that order, so inserting or reordering a key means renumbering those
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("subscription_id",
      "type", "free_detail_url", "pay_detail_url", "detail_url", "image_url", "trial_month",
      "price", "name_list", "description_list")

  private val subscriptionIdAdapter: JsonAdapter<SubscriptionId> =
      moshi.adapter(SubscriptionId::class.java, emptySet(), "id")

  private val subscriptionTypeAdapter: JsonAdapter<SubscriptionType> =
      moshi.adapter(SubscriptionType::class.java, emptySet(), "type")

  /**
   * All four URL fields share this one String adapter, and intAdapter serves both trial_month and
   * price; the last argument is only the label Moshi puts in its lookup error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "freeDetailUrl")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "trialMonth")

  private val nameListAdapter: JsonAdapter<List<Name>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Name::class.java), emptySet(),
      "names")

  private val descriptionListAdapter: JsonAdapter<List<Description>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Description::class.java),
      emptySet(), "descriptions")

  public override fun fromJson(reader: JsonReader): SubscriptionResponse {
    // Each local starts as null so a key that never appears can be detected after the loop; if a
    // key repeats, the later value overwrites the earlier one.
    var id: SubscriptionId? = null
    var type: SubscriptionType? = null
    var freeDetailUrl: String? = null
    var payDetailUrl: String? = null
    var detailUrl: String? = null
    var imageUrl: String? = null
    var trialMonth: Int? = null
    var price: Int? = null
    var names: List<Name>? = null
    var descriptions: List<Description>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For a name not in options, selectName returns -1 and leaves the name unread, so that
      // branch must skip the name and then its value to keep the reader in step.
      when (reader.selectName(options)) {
        // A JSON null for a required field fails immediately, and the error names both the Kotlin
        // property and the JSON key.
        0 -> id = subscriptionIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
            "subscription_id", reader)
        1 -> type = subscriptionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
            "type", reader)
        2 -> freeDetailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "freeDetailUrl", "free_detail_url", reader)
        3 -> payDetailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "payDetailUrl", "pay_detail_url", reader)
        4 -> detailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detailUrl",
            "detail_url", reader)
        5 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "image_url", reader)
        6 -> trialMonth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("trialMonth",
            "trial_month", reader)
        7 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price",
            reader)
        // The two list fields have no null check, so a JSON null or an absent key leaves them
        // null, and a repeated key with null clears a list read earlier.
        8 -> names = nameListAdapter.fromJson(reader)
        9 -> descriptions = descriptionListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks for missing fields run after the whole object is consumed and in argument order,
    // so only the first gap is reported: an object lacking both type and price fails on type.
    return SubscriptionResponse(
        id = id ?: throw Util.missingProperty("id", "subscription_id", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader),
        freeDetailUrl = freeDetailUrl ?: throw Util.missingProperty("freeDetailUrl",
            "free_detail_url", reader),
        payDetailUrl = payDetailUrl ?: throw Util.missingProperty("payDetailUrl",
            "pay_detail_url", reader),
        detailUrl = detailUrl ?: throw Util.missingProperty("detailUrl", "detail_url", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
        trialMonth = trialMonth ?: throw Util.missingProperty("trialMonth", "trial_month",
            reader),
        price = price ?: throw Util.missingProperty("price", "price", reader),
        names = names,
        descriptions = descriptions
    )
  }

  public override fun toJson(writer: JsonWriter, value: SubscriptionResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // writer.name is called for every key whatever its value, so the output never leaves out a
    // key.
    writer.beginObject()
    writer.name("subscription_id")
    subscriptionIdAdapter.toJson(writer, value.id)
    writer.name("type")
    subscriptionTypeAdapter.toJson(writer, value.type)
    writer.name("free_detail_url")
    stringAdapter.toJson(writer, value.freeDetailUrl)
    writer.name("pay_detail_url")
    stringAdapter.toJson(writer, value.payDetailUrl)
    writer.name("detail_url")
    stringAdapter.toJson(writer, value.detailUrl)
    writer.name("image_url")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("trial_month")
    intAdapter.toJson(writer, value.trialMonth)
    writer.name("price")
    intAdapter.toJson(writer, value.price)
    writer.name("name_list")
    nameListAdapter.toJson(writer, value.names)
    writer.name("description_list")
    descriptionListAdapter.toJson(writer, value.descriptions)
    writer.endObject()
  }

  /**
   * The capacity of 42 is the exact result length: the 21-character prefix, the 20 characters of
   * SubscriptionResponse and the closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SubscriptionResponse").append(')')
  }
}
