/*
 * Handles the appKey-only inner object for GetZenmedexURLRequestParam. The AppKey adapter is
 * resolved from Moshi once at construction and reused for every read and write. fromJson consumes
 * the whole object, discards members other than appKey, then builds the Body. toJson writes
 * {"appKey": ...} and nothing else.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

/**
 * Moshi adapter for GetZenmedexURLRequestParam.Body, reading and writing a single required "appKey"
 * field.
 */
class GetZenmedexURLRequestParam_BodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetZenmedexURLRequestParam.Body>() {
    private val options: JsonReader.Options = JsonReader.Options.of("appKey")

    /**
     * emptySet() asks for the unqualified AppKey adapter, with no JsonQualifier annotations.
     */
    private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter<AppKey>(AppKey::class.java,
            emptySet(), "appKey")

    override fun fromJson(reader: JsonReader): GetZenmedexURLRequestParam.Body {
        var appKey: AppKey? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appKey = appKeyAdapter.fromJson(reader) ?: throw
                            // A JSON null for appKey throws at once instead of being stored,
                            // because the constructed Body receives a non-null AppKey.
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
        // For input {} the loop never runs, appKey stays null, and missingProperty throws.
        return GetZenmedexURLRequestParam.Body(
            appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", reader)
        )
    }

    override
    fun toJson(writer: JsonWriter, value_: GetZenmedexURLRequestParam.Body?) {
        // Writing null is refused; wrap the adapter with nullSafe() to emit JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appKey")
        appKeyAdapter.toJson(writer, value_.appKey)
        writer.endObject()
    }

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("GetZenmedexURLRequestParam.Body").append(')')
    }
}
