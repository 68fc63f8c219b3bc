/*
 * Converts CarTypePreference to and from a JSON object with the keys preferredCarType and
 * isNoticeAlreadyRead. Field adapters are taken from the given Moshi instance once, at
 * construction. fromJson hands each recognised value to one of these adapters and records in a bit
 * mask which keys appeared. With both keys present it calls the data class constructor directly;
 * otherwise it uses a defaults constructor found by reflection, cached in constructorRef, so that
 * absent properties take their Kotlin defaults.
 */
package jp.soldario.userapp.model.datastore.local.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.persist.CarType
import java.lang.reflect.Constructor

@Suppress("unused")
class CarTypePreferenceJsonAdapter(moshi: Moshi) : JsonAdapter<CarTypePreference>() {
    /**
     * Key order fixes the indexes selectName returns: 0 for preferredCarType, 1 for
     * isNoticeAlreadyRead, and -1 for any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("preferredCarType", "isNoticeAlreadyRead")
    private val nullableCarTypeAdapter: JsonAdapter<CarType?> = moshi.adapter(
        CarType::class.java, emptySet(), "preferredCarType"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "isNoticeAlreadyRead"
    )

    @Volatile
    private var constructorRef: Constructor<CarTypePreference>? = null
    override fun fromJson(reader: JsonReader): CarTypePreference {
        var preferredCarType: CarType? = null
        // This false is only a placeholder: if the key is absent, bit 1 of the mask stays set and
        // the constructor's default true is used instead.
        var isNoticeAlreadyRead: Boolean? = false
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
                    preferredCarType = nullableCarTypeAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    // An explicit JSON null is rejected here, unlike for preferredCarType, because
                    // the property is a non-null Boolean.
                    isNoticeAlreadyRead = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isNoticeAlreadyRead",
                        "isNoticeAlreadyRead",
                        reader
                    )
                    mask0 = mask0 and 0x00000002.inv()
                }
            }
        }
        reader.endObject()
        // The mask starts with every bit set, and each key that is read clears its own bit;
        // 0xfffffffc means bits 0 and 1 are both cleared. Example: a JSON object holding only
        // isNoticeAlreadyRead leaves 0xfffffffd, so bit 0 stays set and preferredCarType falls
        // back to its default of null.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CarTypePreference(preferredCarType, isNoticeAlreadyRead!!)
        }
        // Reflectively invoke the synthetic defaults constructor
        val localConstructor: Constructor<CarTypePreference> = this.constructorRef ?: CarTypePreference::class.java.getDeclaredConstructor(
            CarType::class.java, Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            preferredCarType, isNoticeAlreadyRead, mask0, null
        )
    }

    override fun toJson(writer: JsonWriter, value: CarTypePreference?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preferredCarType")
        nullableCarTypeAdapter.toJson(writer, value.preferredCarType)
        writer.name("isNoticeAlreadyRead")
        booleanAdapter.toJson(writer, value.isNoticeAlreadyRead)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 39 is the 21-character prefix plus 17 for the class name plus the closing
        // parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("CarTypePreference").append(')')
        }
    }
}
