/*
 * Reads and writes ServiceArea as JSON through Moshi. fromJson matches each key to an index in
 * options, reads it with the string, int or nullable-int adapter, and clears that field's bit in a
 * mask. The mask then chooses between the plain constructor and Kotlin's default-argument
 * constructor, which is found by reflection and cached in constructorRef. toJson writes all eight
 * fields in the order of options.
 */
package jp.soldario.userapp.data.db.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [ServiceArea].
 */
internal class ServiceAreaJsonAdapter(moshi: Moshi) : JsonAdapter<ServiceArea>() {

    /**
     * Index order here must match the when branches in fromJson and the bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "legalServiceArea",
        "ja",
        "en",
        "sortKey",
        "initialFee",
        "pickupFee",
        "pickupFeeV2",
        "distancedDiscountThreshold"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "legalServiceArea"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "sortKey"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "initialFee"
    )

    /**
     * Volatile so a constructor looked up on one thread is seen by others; concurrent first calls
     * may each look it up, and the last store wins.
     */
    @Volatile
    private var constructorRef: Constructor<ServiceArea>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ServiceArea)"

    override fun fromJson(reader: JsonReader): ServiceArea {
        // All bits start set; bit i is cleared when the field at options index i is read, so a set
        // bit means the default should be used.
        var mask = -1
        reader.beginObject()
        var legalServiceArea: String? = null
        var ja: String? = null
        var en: String? = null
        // Placeholder only; if sortKey is absent its bit stays set and the constructor ignores
        // this 0 in favour of Integer.MAX_VALUE.
        var sortKey: Int? = 0
        var initialFee: Int? = null
        var pickupFee: Int? = null
        var pickupFeeV2: String? = null
        var distancedDiscountThreshold: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    legalServiceArea = stringAdapter.fromJson(reader)
                    // A JSON null for a non-null String field throws instead of falling back to
                    // the default.
                    if (legalServiceArea == null) {
                        throw Util.unexpectedNull(
                            "legalServiceArea", "legalServiceArea", reader
                        )
                    }
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    ja = stringAdapter.fromJson(reader)
                    if (ja == null) {
                        throw Util.unexpectedNull(
                            "ja", "ja", reader
                        )
                    }
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    en = stringAdapter.fromJson(reader)
                    if (en == null) {
                        throw Util.unexpectedNull(
                            "en", "en", reader
                        )
                    }
                    mask = mask and 0x00000004.inv()
                }
                3 -> {
                    sortKey = intAdapter.fromJson(reader)
                    if (sortKey == null) {
                        throw Util.unexpectedNull(
                            "sortKey", "sortKey", reader
                        )
                    }
                    mask = mask and 0x00000008.inv()
                }
                4 -> {
                    // Nullable fields accept an explicit JSON null, which clears the bit, so the
                    // stored value is null rather than the default.
                    initialFee = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }
                5 -> {
                    pickupFee = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000020.inv()
                }
                6 -> {
                    pickupFeeV2 = stringAdapter.fromJson(reader)
                    if (pickupFeeV2 == null) {
                        throw Util.unexpectedNull(
                            "pickupFeeV2", "pickupFeeV2", reader
                        )
                    }
                    mask = mask and 0x00000040.inv()
                }
                7 -> {
                    distancedDiscountThreshold = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means all eight low bits were cleared, so every field was present and no
        // defaults are needed.
        return if (mask == 0xffffff00.toInt()) {
            ServiceArea(
                legalServiceArea = legalServiceArea!!,
                ja = ja!!,
                en = en!!,
                sortKey = sortKey!!,
                initialFee = initialFee,
                pickupFee = pickupFee,
                pickupFeeV2 = pickupFeeV2!!,
                distancedDiscountThreshold = distancedDiscountThreshold
            )
        } else {
            // Example: {"ja":"A","en":"B"} clears bits 1 and 2, giving mask 0xFFFFFFF9. That
            // differs from 0xffffff00, so this constructor runs and fills legalServiceArea "",
            // sortKey Integer.MAX_VALUE and pickupFeeV2 "".
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Parameter types follow the eight properties in order, then an int for the mask
                // and the marker type that Kotlin's default-argument constructors take.
                localConstructor = ServiceArea::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // Absent non-null fields are passed as null or 0 here; their set mask bits make the
            // constructor replace them with defaults.
            localConstructor.newInstance(
                legalServiceArea,
                ja,
                en,
                sortKey,
                initialFee,
                pickupFee,
                pickupFeeV2,
                distancedDiscountThreshold,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ServiceArea?) {
        // Only non-null values are written; a null ServiceArea throws rather than producing JSON
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including defaults, under the same names that options reads.
        writer.beginObject()
        writer.name("legalServiceArea")
        stringAdapter.toJson(writer, value.legalServiceArea)
        writer.name("ja")
        stringAdapter.toJson(writer, value.ja)
        writer.name("en")
        stringAdapter.toJson(writer, value.en)
        writer.name("sortKey")
        intAdapter.toJson(writer, value.sortKey)
        writer.name("initialFee")
        nullableIntAdapter.toJson(writer, value.initialFee)
        writer.name("pickupFee")
        nullableIntAdapter.toJson(writer, value.pickupFee)
        writer.name("pickupFeeV2")
        stringAdapter.toJson(writer, value.pickupFeeV2)
        writer.name("distancedDiscountThreshold")
        nullableIntAdapter.toJson(writer, value.distancedDiscountThreshold)
        writer.endObject()
    }
}
