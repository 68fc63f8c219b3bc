/*
 * Converts UpdateFavoriteLocationParam to and from a JSON object with the keys "appKey" and
 * "locations". The field adapters come from the Moshi instance passed to the constructor, so
 * AppKey and each UpdateFavoriteLocation are handled by whatever adapters that instance resolves.
 * fromJson collects each field into a local and builds the object only after the closing brace, so
 * the keys may arrive in any order.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

internal class UpdateFavoriteLocationParamJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateFavoriteLocationParam>() {
    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * must follow the same order: "appKey" is 0 and "locations" is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "appKey",
        "locations"
    )
    private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, setOf(), "appKey")
    /**
     * Types.newParameterizedType keeps the element type that List::class.java alone would lose to
     * erasure, so Moshi can pick the adapter for UpdateFavoriteLocation elements.
     */
    private val locationsAdapter: JsonAdapter<List<UpdateFavoriteLocation>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, UpdateFavoriteLocation::class.java),
        setOf(), "locations")

    override fun fromJson(reader: JsonReader): UpdateFavoriteLocationParam {
        var appKey: AppKey? = null
        var locations: List<UpdateFavoriteLocation>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a present key throws here rather than leaving appKey null,
                    // and a key seen twice keeps the later value.
                    appKey = appKeyAdapter.fromJson(reader) ?: throw com.squareup.moshi.`internal`.Util.unexpectedNull("appKey",
                        "appKey", reader)
                }
                1 -> locations = locationsAdapter.fromJson(reader) ?: throw com.squareup.moshi.`internal`.Util.unexpectedNull("locations",
                    "locations", reader)
                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value are skipped; in {"appKey":…,"extra":[1,2]} all of "extra" is
                    // dropped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A key that never appeared throws missingProperty, so an object holding only "appKey"
        // fails on "locations".
        return UpdateFavoriteLocationParam(
            appKey = appKey ?: throw com.squareup.moshi.`internal`.Util.missingProperty("appKey",
                "appKey", reader),
            locations = locations ?: throw com.squareup.moshi.`internal`.Util.missingProperty("locations",
                "locations", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateFavoriteLocationParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appKey")
        appKeyAdapter.toJson(writer, value.appKey)

        writer.name("locations")
        locationsAdapter.toJson(writer, value.locations)


        writer.endObject()
    }

    /**
     * Capacity 49 is the exact length: 21 for "GeneratedJsonAdapter(", 27 for the class name and 1
     * for ")".
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("UpdateFavoriteLocationParam").append(')')
    }
}
