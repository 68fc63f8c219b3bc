/*
 * Reads and writes Subscription as a JSON object with ten keys. fromJson walks the object once. It
 * matches each key to an index in options and decodes the value with the adapter for that field's
 * type into a nullable local. Unknown keys are skipped, and a repeated key overwrites the earlier
 * value. The eight required locals are checked only after endObject. toJson writes all ten keys in
 * the same order as options.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.premium

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.SubscriptionId
import jp.soldario.userapp.domain.model.SubscriptionType

class SubscriptionJsonAdapter(moshi: Moshi) : JsonAdapter<Subscription>() {

    /**
     * Each name's position is the number matched in fromJson's when, so inserting or reordering a
     * key here means renumbering every branch.
     */
    private val options = JsonReader.Options.of(
        "subscription_id",
        "type",
        "free_detail_url",
        "pay_detail_url",
        "detail_url",
        "image_url",
        "trial_month",
        "price",
        "name_list",
        "description_list"
    )

    /**
     * These adapters are looked up once per adapter instance. The last argument only labels the
     * property in error messages.
     */
    private val idAdapter: JsonAdapter<SubscriptionId> =
        moshi.adapter(SubscriptionId::class.java, emptySet(), "id")
    private val typeAdapter: JsonAdapter<SubscriptionType> =
        moshi.adapter(SubscriptionType::class.java, emptySet(), "type")
    /**
     * This adapter is shared by all four URL fields, even though its label names only
     * freeDetailUrl, and intAdapter below likewise serves both trialMonth and price.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "freeDetailUrl")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "trialMonth")
    /**
     * It is declared nullable because name_list may be null. Types.newParameterizedType builds
     * List<Name> so that Moshi supplies a list adapter with Name elements.
     */
    private val namesAdapter: JsonAdapter<List<jp.soldario.userapp.domain.model.persist.api.soldario.Name>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                jp.soldario.userapp.domain.model.persist.api.soldario.Name::class.java
            ),
            emptySet(),
            "names"
        )
    private val descriptionsAdapter: JsonAdapter<List<jp.soldario.userapp.domain.model.persist.api.soldario.Description>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                jp.soldario.userapp.domain.model.persist.api.soldario.Description::class.java
            ),
            emptySet(),
            "descriptions"
        )

    override fun fromJson(reader: JsonReader): Subscription {
        reader.beginObject()
        // Each local stays null until its key is seen, and that is how a missing key is detected
        // after the loop.
        var id: SubscriptionId? = null
        var type: SubscriptionType? = null
        var freeDetailUrl: String? = null
        var payDetailUrl: String? = null
        var detailUrl: String? = null
        var imageUrl: String? = null
        var trialMonth: Int? = null
        var price: Int? = null
        var names: List<jp.soldario.userapp.domain.model.persist.api.soldario.Name>? = null
        var descriptions: List<jp.soldario.userapp.domain.model.persist.api.soldario.Description>? = null

        while (reader.hasNext()) {
            // Example: the key price matches 7, so intAdapter reads it. A key such as currency
            // returns -1, and skipName followed by skipValue drops it together with any nested
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for any required key throws at once through Util.unexpectedNull,
                // which names both the Kotlin property and the JSON key.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "subscription_id", reader
                )
                1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type", reader
                )
                2 -> freeDetailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "freeDetailUrl", "free_detail_url", reader
                )
                3 -> payDetailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "payDetailUrl", "pay_detail_url", reader
                )
                4 -> detailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "detailUrl", "detail_url", reader
                )
                5 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "imageUrl", "image_url", reader
                )
                6 -> trialMonth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "trialMonth", "trial_month", reader
                )
                7 -> price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "price", "price", reader
                )
                // The two lists accept a JSON null or a missing key as null without error.
                8 -> names = namesAdapter.fromJson(reader)
                9 -> descriptions = descriptionsAdapter.fromJson(reader)
            }
        }
        // endObject runs before the checks below, so the whole object is consumed first. The
        // arguments are then evaluated in order, so the first missing key is the one reported. For
        // example, an object that lacks only price passes id through trialMonth and then fails at
        // price.
        reader.endObject()
        return Subscription(
            id = id ?: throw Util.missingProperty("id", "subscription_id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            freeDetailUrl = freeDetailUrl ?: throw Util.missingProperty(
                "freeDetailUrl", "free_detail_url", reader
            ),
            payDetailUrl = payDetailUrl ?: throw Util.missingProperty(
                "payDetailUrl", "pay_detail_url", reader
            ),
            detailUrl = detailUrl ?: throw Util.missingProperty("detailUrl", "detail_url", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
            trialMonth = trialMonth ?: throw Util.missingProperty("trialMonth", "trial_month", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            names = names,
            descriptions = descriptions
        )
    }

    /**
     * Passing a null Subscription throws, so a caller that needs to write null must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: Subscription?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscription_id")
        idAdapter.toJson(writer, value.id)
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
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
        namesAdapter.toJson(writer, value.names)
        writer.name("description_list")
        descriptionsAdapter.toJson(writer, value.descriptions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Subscription)"
}
