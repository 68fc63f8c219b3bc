/*
 * Converts PurgeRefreshTokenParam to and from a JSON object with appKey and refreshToken strings.
 * Both keys share one string adapter. Reading keeps each found value in a local and copies it onto
 * a fresh default instance, so keys left out keep their empty-string defaults.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

class PurgeRefreshTokenParamJsonAdapter(moshi: Moshi) : JsonAdapter<PurgeRefreshTokenParam>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("appKey", "refreshToken")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "appKey")

    override fun toJson(writer: JsonWriter, value: PurgeRefreshTokenParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("appKey")
        stringAdapter.toJson(writer, value.appKey)

        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PurgeRefreshTokenParam {
        var appKey: String? = null
        var refreshToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit null for either key throws. The index 0 or 1 from selectName
                    // follows the order given to Options.of.
                    appKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey", "appKey", reader)
                }

                1 -> {
                    refreshToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
                }
            }
        }
        reader.endObject()

        // For {"refreshToken":"r"} the result has refreshToken r and an empty appKey.
        return PurgeRefreshTokenParam().apply {
            this.appKey = appKey ?: this.appKey
            this.refreshToken = refreshToken ?: this.refreshToken
        }
    }

    /**
     * Capacity 44 is 21 for the prefix, 22 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = StringBuilder(44)
        .append("GeneratedJsonAdapter(").append("PurgeRefreshTokenParam").append(')')
        .toString()
}
