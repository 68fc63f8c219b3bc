/*
 * Converts CompanySettingPreference to and from a JSON object with the keys off and
 * useCompanySetting. fromJson reads the recognised keys through a list-of-strings adapter and a
 * boxed Boolean adapter, clearing one mask bit for each key it sees. It then calls either the
 * plain constructor or a cached reflective defaults constructor, and toJson writes both keys in
 * the same order.
 */
package jp.soldario.userapp.model.datastore.local.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class CompanySettingPreferenceJsonAdapter(moshi: Moshi) : JsonAdapter<CompanySettingPreference>() {
    private val options: JsonReader.Options = JsonReader.Options.of("off", "useCompanySetting")

    /**
     * Built from a parameterized List<String> type so that Moshi supplies an adapter that reads
     * string elements, not a raw list.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "off"
    )
    /**
     * javaObjectType requests the boxed Boolean, which matches the nullable property.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "useCompanySetting"
    )

    @Volatile
    private var constructorRef: Constructor<CompanySettingPreference>? = null

    override fun fromJson(reader: JsonReader): CompanySettingPreference {
        var off: List<String>? = null
        var useCompanySetting: Boolean? = null
        // Reading off clears bit 0 and reading useCompanySetting clears bit 1, even when the value
        // is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    off = nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    useCompanySetting = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // Example: {"off":["a"]} alone leaves 0xfffffffe, so bit 1 stays set and useCompanySetting
        // takes its default of null through the reflective constructor.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CompanySettingPreference(off, useCompanySetting)
        }

        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<CompanySettingPreference> = this.constructorRef
            ?: CompanySettingPreference::class.java.getDeclaredConstructor(List::class.java, Boolean::class.javaObjectType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
        return localConstructor.newInstance(off, useCompanySetting, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: CompanySettingPreference?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("off")
        nullableListOfStringAdapter.toJson(writer, value.off)
        writer.name("useCompanySetting")
        nullableBooleanAdapter.toJson(writer, value.useCompanySetting)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 46 is the 21 prefix characters plus 24 for the class name plus the closing
        // parenthesis.
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("CompanySettingPreference").append(')')
        }
    }
}
