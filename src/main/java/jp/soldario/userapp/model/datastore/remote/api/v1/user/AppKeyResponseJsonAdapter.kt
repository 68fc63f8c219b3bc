/*
 * Reads and writes AppKeyResponse as a JSON object with a single appKey field, using Moshi's
 * String adapter for the value. A JSON null for appKey fails at once. A missing key falls back to
 * the data class default through the mask-driven constructor.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.jvm.Volatile
import kotlin.jvm.internal.DefaultConstructorMarker

class AppKeyResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppKeyResponse>() {

    private val options: Options = Options.of("appKey")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(), "appKey"
        )

    @Volatile
    private var constructorRef: Constructor<AppKeyResponse>? = null

    override fun toJson(writer: JsonWriter, value_: AppKeyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appKey")
        stringAdapter.toJson(writer, value_.appKey)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): AppKeyResponse? {
        var appKey: String? = null
        // Starts with every bit set; bit 0 is cleared only after a non-null appKey has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null throws the exception built by Util.unexpectedNull, which
                    // names both the property and the JSON key along with the reader's position.
                    appKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey",
                            "appKey", reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When appKey was read the mask is 0xfffffffe and appKey is non-null, so the double-bang
        // cannot fail here.
        return if (mask0 == 0xfffffffe.toInt()) {
            AppKeyResponse(
                    appKey = appKey!!
            )
        } else {
            // For input such as an object holding only an unknown key, mask0 is still -1; the
            // constructor that takes an extra Int mask and a marker gets a null appKey with bit 0
            // set, so Kotlin substitutes the empty default.
            val localConstructor: Constructor<AppKeyResponse>? = constructorRef
                ?: AppKeyResponse::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                    .also { constructorRef = it }
                // AppKeyResponse(String, Int, DefaultConstructorMarker?)
            localConstructor!!.newInstance(
                    appKey,
                    mask0,
                    null
            )
        }
    }

    override fun toString(): String {
        return (StringBuilder(36).append("GeneratedJsonAdapter(").append("AppKeyResponse")
            .append(')').toString())
    }
}
