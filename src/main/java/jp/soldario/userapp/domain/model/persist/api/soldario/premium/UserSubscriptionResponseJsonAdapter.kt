/*
 * Reads and writes UserSubscriptionResponse as a JSON object whose only recognised key,
 * user_subscription, holds one subscription. The subscription itself is parsed and written by the
 * Moshi adapter for UserSubscription. fromJson collects the value while it walks the keys, rejects
 * null and builds the model only after endObject. toJson emits the same key, so a round trip keeps
 * the shape.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.premium

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter

class UserSubscriptionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserSubscriptionResponse>() {
    /**
     * Index 0 here matches branch 0 in fromJson. Any name not listed yields -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("user_subscription")

    private val userSubscriptionAdapter: JsonAdapter<jp.soldario.userapp.domain.model.persist.api.soldario.premium.UserSubscription> = moshi.adapter(
        jp.soldario.userapp.domain.model.persist.api.soldario.premium.UserSubscription::class.java,
        emptySet(), "userSubscription")

    override fun fromJson(reader: JsonReader): UserSubscriptionResponse {
        var userSubscription: jp.soldario.userapp.domain.model.persist.api.soldario.premium.UserSubscription? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // When the key appears twice, the last value wins. A null value, or a null
                    // returned by the nested adapter, throws instead of being stored.
                    userSubscription = userSubscriptionAdapter.fromJson(reader)
                    if (userSubscription == null) {
                        throw Util.unexpectedNull("userSubscription", "user_subscription", reader)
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
        // This check runs after the whole object is consumed, so unknown keys never cause a
        // failure. A missing user_subscription does.
        return UserSubscriptionResponse(
            userSubscription = userSubscription ?: throw Util.missingProperty("userSubscription", "user_subscription", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UserSubscriptionResponse?) {
        // A null model cannot be written directly. Callers must wrap this adapter with nullSafe()
        // to emit JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_subscription")
        userSubscriptionAdapter.toJson(writer, value.userSubscription)
        writer.endObject()
    }

    /**
     * 46 = 21 for the prefix + 24 for UserSubscriptionResponse + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("UserSubscriptionResponse").append(')') }
}
