/*
 * Converts UserSubscriptionList to and from a JSON object with one required key,
 * user_subscription_list, and hands the array to a Moshi list adapter for UserSubscription.
 * fromJson keeps the value in a local until the object closes and only then builds the model.
 * toJson writes the same single key back.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.premium

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

class UserSubscriptionListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserSubscriptionList>() {
    /**
     * selectName returns 0 for this key and -1 for any other name, and the when branches below
     * depend on that. A new key needs both an entry here and a branch with its index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_subscription_list")

    private val subscriptionsAdapter: JsonAdapter<List<UserSubscription>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UserSubscription::class.java),
            emptySet(), "subscriptions")

    override fun fromJson(reader: JsonReader): UserSubscriptionList {
        var subscriptions: List<UserSubscription>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the key repeats, the later list overwrites the earlier one. A JSON null
                    // is rejected instead of being stored.
                    subscriptions = subscriptionsAdapter.fromJson(reader)
                    if (subscriptions == null) {
                        throw Util.unexpectedNull("subscriptions", "user_subscription_list", reader)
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
        // An object without the key, such as {}, leaves subscriptions null after the loop and
        // fails here.
        return UserSubscriptionList(
            subscriptions = subscriptions ?: throw Util.missingProperty("subscriptions", "user_subscription_list", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserSubscriptionList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_subscription_list")
        subscriptionsAdapter.toJson(writer, value.subscriptions)
        writer.endObject()
    }

    /**
     * Capacity 42 equals the exact result length: 21 for the prefix, 20 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("UserSubscriptionList").append(')') }
}
