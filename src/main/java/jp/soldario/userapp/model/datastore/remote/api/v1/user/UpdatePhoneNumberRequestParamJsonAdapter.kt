/*
 * Converts UpdatePhoneNumberRequestParam to and from a JSON object with the single key
 * "UpdatePhoneNumber". The nested value is handled by the adapter Moshi supplies for
 * UpdatePhoneNumberParam. fromJson records in a bit mask whether that key appeared. If it did, it
 * calls the normal constructor; if not, it calls a constructor that takes the mask, so the class's
 * own default applies. That constructor is found by reflection and cached in constructorRef.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UpdatePhoneNumberRequestParamJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatePhoneNumberRequestParam>() {

    /**
     * Index 0 matches the JSON name "UpdatePhoneNumber", which differs from the Kotlin property
     * name updatePhoneNumberParam.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("UpdatePhoneNumber")

    private val nullableUpdatePhoneNumberParamAdapter: JsonAdapter<UpdatePhoneNumberParam?> = moshi.adapter<UpdatePhoneNumberParam?>(UpdatePhoneNumberParam::class.java, emptySet(), "updatePhoneNumberParam")

    /**
     * Volatile so a constructor cached by one thread is visible to others; if two threads race,
     * each just repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UpdatePhoneNumberRequestParam>? = null

    override fun fromJson(reader: JsonReader): UpdatePhoneNumberRequestParam {
        reader.beginObject()
        // Each cleared bit marks a property that was read; set bits fall back to constructor defaults.
        var _mask = -1
        var updatePhoneNumberParam: UpdatePhoneNumberParam? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    updatePhoneNumberParam = nullableUpdatePhoneNumberParamAdapter.fromJson(reader)
                    // Clears bit 0 for property index 0, turning the mask from -1 into 0xfffffffe.
                    _mask = _mask and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The mask equals 0xfffffffe only if the key was read. For example, an empty object {}
        // leaves the mask at -1 and takes the reflective branch.
        return if (_mask == 0xfffffffe.toInt()) {
            UpdatePhoneNumberRequestParam(
                    updatePhoneNumberParam = updatePhoneNumberParam
            )
        } else {
            // This signature (property, Int mask, DefaultConstructorMarker) is Kotlin's
            // default-arguments constructor; set bits in the mask select parameters to replace
            // with their defaults.
            val localConstructor = this.constructorRef ?: UpdatePhoneNumberRequestParam::class.java.getDeclaredConstructor(
                    UpdatePhoneNumberParam::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            // The trailing null fills the marker parameter.
            localConstructor.newInstance(
                    updatePhoneNumberParam,
                    _mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: UpdatePhoneNumberRequestParam?) {
        if (value_ == null) {
            // A null value throws instead of writing JSON null; callers that need nulls must wrap
            // this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("UpdatePhoneNumber")
        nullableUpdatePhoneNumberParamAdapter.toJson(writer, value_.updatePhoneNumberParam)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 51 equals the built string's length: 21 characters for "GeneratedJsonAdapter(",
        // 29 for the class name and 1 for ")".
        return buildString(51) {
            append("GeneratedJsonAdapter(").append("UpdatePhoneNumberRequestParam")
                    .append(')')
        }
    }
}
