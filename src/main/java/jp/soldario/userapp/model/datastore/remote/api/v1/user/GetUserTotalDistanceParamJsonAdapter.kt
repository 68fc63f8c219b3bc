/*
 * Converts GetUserTotalDistanceParam to and from a JSON object with one appKey string. Reading
 * keeps the found value in a local and records which keys were seen in a bit mask. If appKey was
 * seen, the object is built with the primary constructor. If appKey was absent, a constructor that
 * fills in defaults is found by reflection, cached and used instead.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class GetUserTotalDistanceParamJsonAdapter(moshi: Moshi) : JsonAdapter<GetUserTotalDistanceParam>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("appKey")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "appKey")

    /**
     * Cached after the first lookup. Two threads that both see null just repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<GetUserTotalDistanceParam>? = null

    override fun toJson(writer: JsonWriter, value: GetUserTotalDistanceParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("appKey")
        stringAdapter.toJson(writer, value.appKey)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): GetUserTotalDistanceParam {
        var appKey: String? = null

        // All bits set means every parameter still takes its default. Reading appKey clears bit 0,
        // so -1 becomes 0xfffffffe.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    appKey = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected rather than replaced by the empty-string
                    // default.
                    if (appKey == null) {
                        throw Util.unexpectedNull("appKey", "appKey", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return GetUserTotalDistanceParam(
                appKey as String
            )
        } else {
            // Bit 0 is still set here, so null is passed for appKey and the constructor
            // substitutes the empty-string default.
            val localConstructor: Constructor<GetUserTotalDistanceParam> =
                this.constructorRef ?: GetUserTotalDistanceParam::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).apply {
                    this@GetUserTotalDistanceParamJsonAdapter.constructorRef = this
                }
            return localConstructor.newInstance(
                appKey,
                mask0,
                null
            )
        }
    }

    /**
     * Capacity 47 is 21 for the prefix, 25 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = StringBuilder(47)
        .append("GeneratedJsonAdapter(").append("GetUserTotalDistanceParam").append(')')
        .toString()
}
