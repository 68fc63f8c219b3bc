/*
 * Reads and writes SubscriptionList as a JSON object whose only recognized key, subscription_list,
 * holds an array. The array is decoded element by element with the adapter Moshi supplies for
 * Subscription. Other keys are skipped, a null or missing array throws, and toJson writes the
 * single key back.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.premium

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SubscriptionListJsonAdapter(moshi: Moshi) : JsonAdapter<SubscriptionList>() {

    /**
     * With a single option, selectName returns 0 for subscription_list and -1 for any other key.
     */
    private val options = JsonReader.Options.of("subscription_list")

    private val subscriptionsAdapter: JsonAdapter<List<Subscription>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Subscription::class.java),
        emptySet(), "subscriptions"
    )

    override fun fromJson(reader: JsonReader): SubscriptionList {
        reader.beginObject()
        var subscriptions: List<Subscription>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty array is accepted and gives an empty list. Only a JSON null throws
                // here.
                0 -> subscriptions = subscriptionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "subscriptions", "subscription_list", reader
                )
            }
        }
        reader.endObject()
        // This runs after endObject. If the key never appeared, missingProperty throws instead of
        // an empty list being built.
        return SubscriptionList(
            subscriptions ?: throw Util.missingProperty(
                "subscriptions", "subscription_list", reader
            )
        )
    }

    /**
     * A null SubscriptionList throws, so nullable values need nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SubscriptionList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("subscription_list")
        subscriptionsAdapter.toJson(writer, value.subscriptions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SubscriptionList)"
}
