/*
 * Reads and writes DeleteFavoriteLocationParam as a JSON object with keys appKey and locations.
 * Each value goes to its own adapter from Moshi, and the list adapter is built from a
 * parameterized List<LocationId> type, so every element is converted by whatever LocationId
 * adapter Moshi supplies. fromJson collects values in nullable locals and checks for missing keys
 * only after endObject.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.LocationId
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

class DeleteFavoriteLocationParamJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteFavoriteLocationParam>() {

    val options: JsonReader.Options = JsonReader.Options.of("appKey", "locations")

    private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, emptySet(), "appKey")

    /**
     * Types.newParameterizedType keeps the element type, which a plain List::class.java lookup
     * would lose; an empty array is accepted, and only null or an absent key is rejected.
     */
    private val locationsAdapter: JsonAdapter<List<LocationId>> = moshi.adapter(Types.newParameterizedType(List::class.java, LocationId::class.java), emptySet(), "locations")

    override fun fromJson(reader: JsonReader): DeleteFavoriteLocationParam {

        reader.beginObject()

        var appKey: AppKey? = null
        var locations: List<LocationId>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either key throws at once instead of leaving the local unset.
                0 -> appKey = appKeyAdapter
                        .fromJson(reader) ?: throw Util.unexpectedNull("appKey", "appKey", reader)
                1 -> locations = locationsAdapter
                        .fromJson(reader) ?: throw Util.unexpectedNull("locations", "locations", reader)
                -1 -> {
                    // Unknown keys are dropped along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Checks appKey before locations, so when both are absent the error names appKey.
        return DeleteFavoriteLocationParam(appKey
                ?: throw Util.missingProperty("appKey", "appKey", reader),
                locations
                        ?: throw Util.missingProperty("locations", "locations", reader))
    }

    /**
     * Writes appKey then locations; a null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: DeleteFavoriteLocationParam?) {

        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appKey")
        appKeyAdapter.toJson(writer, value_.appKey)
        writer.name("locations")
        locationsAdapter.toJson(writer, value_.locations)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("DeleteFavoriteLocationParam").append(')')
    }
}
