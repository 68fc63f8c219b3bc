/*
 * Converts AppKeyRequestParams to and from a JSON object whose single key "GetAppKey" holds the
 * body. The body's own fields are handled by the Body adapter that Moshi supplies. Reading fills a
 * local slot while it scans the keys and builds the object only after endObject.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

class AppKeyRequestParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppKeyRequestParams>() {
    /**
     * selectName returns index 0 only for "GetAppKey"; any other key gives -1 and is skipped
     * together with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("GetAppKey")

    private val bodyAdapter: JsonAdapter<AppKeyRequestParams.Body> =
        moshi.adapter<AppKeyRequestParams.Body>(AppKeyRequestParams.Body::class.java,
            emptySet(), "body")

    override fun fromJson(reader: JsonReader): AppKeyRequestParams {
        var bodyState = null as AppKeyRequestParams.Body?
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bodyState = bodyAdapter.fromJson(reader)
                    if (bodyState == null) throw Util.unexpectedNull("body", "GetAppKey",
                        reader)
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // A key that never appeared leaves bodyState null, which raises a missing-property error
        // rather than an unexpected-null one; a repeated key means the last value wins.
        @Suppress("FoldInitializerAndIfToElvis") if (bodyState == null) throw
                Util.missingProperty("body", "GetAppKey",	reader)
        return AppKeyRequestParams(
            body = bodyState
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppKeyRequestParams?) {
        if (value_ == null) throw
                NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        with (writer) {
            name("GetAppKey")
            bodyAdapter.toJson(writer, value_.body)
        }
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AppKeyRequestParams").append(')') }
}
