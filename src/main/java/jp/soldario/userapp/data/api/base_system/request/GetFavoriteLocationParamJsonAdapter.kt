/*
 * Converts GetFavoriteLocationParam to and from a JSON object with a single "appKey" member. The
 * key's own encoding is handed to the adapter Moshi supplies for AppKey. Reading walks the object
 * once, keeps the last appKey it sees and skips every other key. Writing emits exactly that one
 * member.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

class GetFavoriteLocationParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetFavoriteLocationParam>() {
    /**
     * Prepared once, so selectName can match "appKey" to index 0 without building strings. Any
     * other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appKey")

    private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter<AppKey>(AppKey::class.java,
            emptySet(), "appKey")

    override fun fromJson(reader: JsonReader): GetFavoriteLocationParam {
        var appKey: AppKey? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected here, while a key that never appears is
                    // rejected after the loop.
                    appKey = appKeyAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("appKey", "appKey", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: for {"other":1} the loop skips "other" and ends with appKey still null, so
        // missingProperty throws.
        return GetFavoriteLocationParam(
            appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", reader)
        )
    }

    override
    fun toJson(writer: JsonWriter, value_: GetFavoriteLocationParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appKey")
        appKeyAdapter.toJson(writer, value_.appKey)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("GetFavoriteLocationParam").append(')')
    }
}
