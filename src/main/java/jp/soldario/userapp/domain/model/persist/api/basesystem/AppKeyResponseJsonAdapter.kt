/*
 * Reads and writes AppKeyResponse as a JSON object with one required "appKey" field, passing the
 * nested value to the AppKey adapter that Moshi supplies. Unknown keys are skipped while reading,
 * and the result is built only after endObject.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

class AppKeyResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppKeyResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("appKey")

    private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter<AppKey>(AppKey::class.java,
        emptySet(), "appKey")

    override fun fromJson(reader: JsonReader): AppKeyResponse {
        var appKeyState = null as AppKey?
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appKeyState = appKeyAdapter.fromJson(reader)
                    // A JSON null under appKey fails right away; an absent key is caught after the
                    // loop instead.
                    if (appKeyState == null) throw Util.unexpectedNull("appKey", "appKey", reader)
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // If appKey appears more than once, the last parsed value is the one checked and used.
        @Suppress("FoldInitializerAndIfToElvis") if (appKeyState == null) throw
                Util.missingProperty("appKey", "appKey",	reader)
        return AppKeyResponse(
            appKey = appKeyState
        )
    }

    /**
     * The output always contains exactly one field, appKey.
     */
    override fun toJson(writer: JsonWriter, value_: AppKeyResponse?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        with (writer) {
            name("appKey")
            appKeyAdapter.toJson(writer, value_.appKey)
        }
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AppKeyResponse").append(')') }
}
