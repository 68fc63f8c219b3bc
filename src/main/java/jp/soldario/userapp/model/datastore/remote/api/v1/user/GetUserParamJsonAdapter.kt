/*
 * Converts GetUserParam to and from a JSON object with the single key "appKey", using Moshi's
 * streaming reader and writer. fromJson rejects an explicit null appKey and skips unknown keys. A
 * bit mask records whether appKey appeared. When it did not, the object is built through the
 * defaults constructor, so the declared default applies. toJson always writes appKey.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetUserParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetUserParam>() {
    private val options: JsonReader.Options = JsonReader.Options.of("appKey")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(),
            "appKey"
        )

    @Volatile
    private var constructorRef: Constructor<GetUserParam>? = null

    override fun fromJson(reader: JsonReader): GetUserParam {
        var appKey: String? = null
        // All bits start set; bit 0 still set at the end means appKey was absent and its default
        // should be used.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appKey =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "appKey", "appKey", reader
                            )
                    // Clearing bit 0 marks appKey as supplied: -1 and ~1 gives -2.
                    mask0 = mask0 and 1.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals -2 only when appKey was read, so the cast cannot fail; a body like
        // {"x":1} leaves -1 and takes the else branch.
        return if (mask0 == 1.inv()) {
            GetUserParam(
                appKey = appKey as String
            )

        } else {
            // The reflective lookup runs only while nothing is cached; its parameters are the
            // field, the default mask and the marker.
            val localConstructor: Constructor<GetUserParam> =
                this.constructorRef ?:
                GetUserParam::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // A null appKey with bit 0 set makes the constructor substitute the default.
            localConstructor.newInstance(
                appKey, mask0, null
            )
        }
    }

    /**
     * A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: GetUserParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appKey")
        stringAdapter.toJson(writer, value.appKey)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("GetUserParam").append(')') }
}
