/*
 * Converts the CancelAlert config object to and from JSON through Moshi. The object has one
 * required integer under the key "threshold". fromJson scans names with a fixed Options table and
 * keeps the value in a nullable local. It builds CancelAlert only after endObject, so a missing or
 * explicit null threshold throws a JsonDataException instead of taking a default. toJson writes
 * the same key back, so a round trip keeps the JSON spelling.
 */
package jp.soldario.userapp.data.api.soldario_config.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.soldario_config.response.AppConfigResponse.CancelAlert
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AppConfigResponse_CancelAlertJsonAdapter(moshi: Moshi) :
    JsonAdapter<CancelAlert>() {
    /**
     * selectName returns index 0 for "threshold" and -1 for any other name.
     */
    private val options: Options = Options.of("threshold")

    private val thresholdAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
        "threshold")

    override fun fromJson(reader: JsonReader): CancelAlert {
        var threshold: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected here because the Kotlin property is a non-null
                // Int.
                0 -> threshold = thresholdAdapter.fromJson(reader)
                    ?: throw unexpectedNull("threshold", "threshold", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value drops the whole unknown entry, so the
                    // loop stays aligned on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CancelAlert(
            threshold = threshold ?: throw missingProperty("threshold", "threshold", reader)
        )
    }

    /**
     * A null CancelAlert cannot be written directly; callers with nullable values must use
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: CancelAlert?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("threshold")
        thresholdAdapter.toJson(writer, value_.threshold)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("AppConfigResponse.CancelAlert").append(')')
    }
}
