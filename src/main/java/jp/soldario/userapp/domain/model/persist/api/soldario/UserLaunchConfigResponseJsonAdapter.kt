/*
 * Converts UserLaunchConfigResponse to and from a JSON object with four required keys. The three
 * reservation numbers share one Int adapter, and language uses a String adapter. fromJson stores
 * each value in a nullable local as names arrive in any order, throws at once on an explicit JSON
 * null, and skips unknown keys. Only after endObject does it check that every key appeared, and
 * missingProperty names both the Kotlin property and the JSON key. Moshi finds adapters for
 * @JsonClass(generateAdapter = true) classes by looking for a class named after the model plus
 * JsonAdapter in the same package.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserLaunchConfigResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UserLaunchConfigResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "reserve_limit",
            "reserve_available_period_start_minute",
            "reserve_available_period_end_day",
            "language"
        )

    /**
     * Resolved once for Int and reused for all three integer keys; the "reserveLimit" argument
     * only labels lookup errors and does not tie the adapter to that field.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "reserveLimit"
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "language"
        )

    override fun fromJson(reader: JsonReader): UserLaunchConfigResponse {
        // A null local means the key has not been seen yet; a non-null value is always one that
        // was read, because a JSON null throws before the assignment happens.
        var reserveLimit: Int? = null
        var reserveAvailablePeriodStartMinute: Int? = null
        var reserveAvailablePeriodEndDay: Int? = null
        var language: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value: reserve_limit 3 followed by
                // reserve_limit 5 keeps 5.
                0 -> reserveLimit = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reserveLimit", "reserve_limit", reader)

                1 -> reserveAvailablePeriodStartMinute = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reserveAvailablePeriodStartMinute",
                        "reserve_available_period_start_minute", reader)

                2 -> reserveAvailablePeriodEndDay = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("reserveAvailablePeriodEndDay",
                        "reserve_available_period_end_day", reader)

                3 -> language = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("language", "language", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The missing-key checks run in constructor-argument order, so if both reserve_limit and
        // language are absent, the error names reserve_limit.
        return UserLaunchConfigResponse(
            reserveLimit = reserveLimit
                ?: throw Util.missingProperty("reserveLimit", "reserve_limit", reader),

            reserveAvailablePeriodStartMinute = reserveAvailablePeriodStartMinute
                ?: throw Util.missingProperty("reserveAvailablePeriodStartMinute",
                    "reserve_available_period_start_minute", reader),

            reserveAvailablePeriodEndDay = reserveAvailablePeriodEndDay
                ?: throw Util.missingProperty("reserveAvailablePeriodEndDay",
                    "reserve_available_period_end_day", reader),

            language = language
                ?: throw Util.missingProperty("language", "language", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserLaunchConfigResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("reserve_limit")
        intAdapter.toJson(writer, value_.reserveLimit)
        writer.name("reserve_available_period_start_minute")
        intAdapter.toJson(writer, value_.reserveAvailablePeriodStartMinute)
        writer.name("reserve_available_period_end_day")
        intAdapter.toJson(writer, value_.reserveAvailablePeriodEndDay)
        writer.name("language")
        stringAdapter.toJson(writer, value_.language)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("UserLaunchConfigResponse")
        append(')')
    }
}
