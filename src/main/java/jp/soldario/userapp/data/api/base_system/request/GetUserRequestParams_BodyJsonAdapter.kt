/*
 * Maps GetUserRequestParams.Body to and from an object whose only member is appKey, with the key's
 * own format coming from the AppKey adapter that Moshi supplies. Reading tolerates extra keys but
 * rejects an appKey that is null or absent. Writing always emits exactly the one key.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

class GetUserRequestParams_BodyJsonAdapter(moshi: Moshi) : JsonAdapter<GetUserRequestParams.Body>() {
    /**
     * With a single option, selectName returns 0 for "appKey" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appKey")

    private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter<AppKey>(AppKey::class.java, setOf(), "appKey")

    override fun fromJson(reader: JsonReader): GetUserRequestParams.Body {
        var appKey: AppKey? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    appKey =
                        appKeyAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("appKey", "appKey", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This throws only when no appKey member was read, for example from the input {}.
        return GetUserRequestParams.Body(
            appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", reader),
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: GetUserRequestParams.Body?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appKey")
        appKeyAdapter.toJson(writer, value.appKey)
        writer.endObject()
    }

    /**
     * The capacity of 47 equals 21 prefix characters, 25 for the type name and one parenthesis.
     */
    override fun toString(): String =
        buildString(47) {
            append("GeneratedJsonAdapter(")
            append("GetUserRequestParams.Body")
            append(')')
        }
}
