/*
 * Translates DeleteCabCardParam to and from a flat JSON object with appKey and cabKaiinId keys.
 * Each value passes through an adapter fetched from Moshi at construction. AppKey follows whatever
 * adapter Moshi holds for that type, while cabKaiinId uses Moshi's String adapter. fromJson
 * accepts the keys in any order and skips others. toJson writes appKey first.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.`internal`.Util

import java.io.IOException

import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

class DeleteCabCardParamJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteCabCardParam>() {
    /**
     * Option indices 0 and 1 drive the when branches below, so the order of these names must match
     * them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appKey", "cabKaiinId")

    private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, emptySet(), "appKey")

    private val cabKaiinIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cabKaiinId")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): DeleteCabCardParam {
        var appKey: AppKey? = null
        var cabKaiinId: String? = null
        reader.beginObject()
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> appKey = appKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey", "appKey", reader)
                // A JSON null here throws right away with an error naming cabKaiinId.
                1 -> cabKaiinId = cabKaiinIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cabKaiinId", "cabKaiinId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input holding only appKey, the loop ends with cabKaiinId still null, and
        // construction throws a missing-property error for cabKaiinId.
        return DeleteCabCardParam(
            appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", reader),
            cabKaiinId = cabKaiinId ?: throw Util.missingProperty("cabKaiinId", "cabKaiinId", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: DeleteCabCardParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appKey")
        appKeyAdapter.toJson(writer, value_.appKey)
        writer.name("cabKaiinId")
        cabKaiinIdAdapter.toJson(writer, value_.cabKaiinId)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(40)
        .append("GeneratedJsonAdapter(").append("DeleteCabCardParam").append(')')
        .toString()
}
