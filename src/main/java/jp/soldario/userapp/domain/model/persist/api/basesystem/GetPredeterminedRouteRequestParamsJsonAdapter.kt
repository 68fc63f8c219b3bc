/*
 * Moshi adapter for the request wrapper. Reading walks the outer object, hands the
 * GetPredeterminedRoute value to the Body adapter and skips every other key. Writing puts that
 * single key around the Body. The Body adapter is looked up once from the Moshi instance passed in
 * and reused for every call.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetPredeterminedRouteRequestParamsJsonAdapter(moshi: Moshi) : JsonAdapter<GetPredeterminedRouteRequestParams>() {

    /**
     * selectName returns 0 for this one key and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "GetPredeterminedRoute"
    )
    private val bodyAdapter: JsonAdapter<GetPredeterminedRouteRequestParams.Body> = moshi.adapter(
            GetPredeterminedRouteRequestParams.Body::class.java,
            emptySet(), "body")

    override fun toString(): String = "GeneratedJsonAdapter(GetPredeterminedRouteRequestParams)"

    override fun fromJson(reader: JsonReader): GetPredeterminedRouteRequestParams? {
        reader.beginObject()
        var body: GetPredeterminedRouteRequestParams.Body? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws instead of leaving body unset, and if the key repeats,
                // the last value wins.
                0 -> body = bodyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body",
                        "GetPredeterminedRoute", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key leaves body null, which is reported as a missing property only after the
        // object has been closed.
        return GetPredeterminedRouteRequestParams(
                body = body ?: throw Util.missingProperty("body", "GetPredeterminedRoute", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetPredeterminedRouteRequestParams?) {
        // Null input is rejected, and wrapping the adapter with nullSafe is how null gets written
        // as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("GetPredeterminedRoute")
        bodyAdapter.toJson(writer, value_.body)
        writer.endObject()
    }
}
