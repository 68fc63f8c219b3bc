/*
 * Converts a PredeterminedRoutePath to and from a JSON object with one required key, "routes",
 * whose array is handled by a List<Route> adapter from Moshi. Reading goes key by key: a match
 * hands the array to that adapter, and any other key is skipped with its value. After the closing
 * brace a route list must exist, or missingProperty is thrown.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * 予定経路 情報 を JSONフォーマット と インスタンス の間で変換します。
 */
class PredeterminedRoutePathJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PredeterminedRoutePath>() {
    private val options: JsonReader.Options = JsonReader.Options.of("routes")
    /**
     * The parameterized type makes Moshi supply a list adapter that reads each array element with
     * the Route adapter.
     */
    private val routesAdapter: JsonAdapter<List<Route>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Route::class.java),
            setOf(), "routes")

    override fun fromJson(reader: JsonReader): PredeterminedRoutePath {
        reader.beginObject()

        var routes: List<Route>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws rather than leaving routes null, while an empty array []
                // is accepted as an empty list.
                0 -> routes = routesAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "routes", "routes", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return PredeterminedRoutePath(
                routes = routes ?: throw missingProperty("routes", "routes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PredeterminedRoutePath?) {
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("routes")
        routesAdapter.toJson(writer, value.routes)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PredeterminedRoutePath)"
}
