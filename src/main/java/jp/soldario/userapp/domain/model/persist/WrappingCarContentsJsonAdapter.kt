/*
 * Converts WrappingCarContents to and from a JSON object with eight snake_case keys, using four
 * Moshi adapters resolved once at construction. fromJson records which keys it saw in a bit mask.
 * With all eight present it calls the primary constructor; otherwise it calls the Kotlin defaults
 * constructor, found by reflection on first need and cached in constructorRef, so absent keys take
 * their declared defaults. toJson always writes all eight keys in one fixed order.
 */
package jp.soldario.userapp.domain.model.persist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class WrappingCarContentsJsonAdapter(moshi: Moshi) : JsonAdapter<WrappingCarContents>() {

    /**
     * selectName returns the index in this list, so the order must match the when branches below
     * and the bit each branch clears: index n clears bit n.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "version",
        "company_codes",
        "car_types",
        "googlemap_style",
        "search_radius",
        "search_max_cars",
        "dispatch_radius"
    )

    /**
     * Serves both id and googlemap_style; integerAdapter likewise serves version and the three
     * search/dispatch fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "version")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        com.squareup.moshi.Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "companyCodes"
    )

    private val listOfCarTypeAdapter: JsonAdapter<List<WrappingCarContents.CarType>> = moshi.adapter(
        com.squareup.moshi.Types.newParameterizedType(List::class.java, WrappingCarContents.CarType::class.java),
        emptySet(),
        "carTypes"
    )

    /**
     * Set on the first read that lacks a key and reused after that; volatile so the cached value
     * is visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<WrappingCarContents>? = null

    override fun fromJson(reader: JsonReader): WrappingCarContents {
        var id: String? = null
        var version: Int? = null
        var companyCodes: List<String>? = null
        var carTypes: List<WrappingCarContents.CarType>? = null
        var googleMapStyle: String? = null
        var searchRadius: Int? = null
        var searchMaxCars: Int? = null
        var dispatchRadius: Int? = null
        // Starts with every bit set. Each key read clears its own bit (-2 clears bit 0, -3 bit 1,
        // up to -129 for bit 7), even when its adapter returned null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Keys not in options are discarded together with their whole value, nested
                    // objects included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.stringAdapter.fromJson(reader)
                    mask = mask and -2
                }
                1 -> {
                    version = this.integerAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    companyCodes = this.listOfStringAdapter.fromJson(reader)
                    mask = mask and -5
                }
                3 -> {
                    carTypes = this.listOfCarTypeAdapter.fromJson(reader)
                    mask = mask and -9
                }
                4 -> {
                    googleMapStyle = this.stringAdapter.fromJson(reader)
                    mask = mask and -17
                }
                5 -> {
                    searchRadius = this.integerAdapter.fromJson(reader)
                    mask = mask and -33
                }
                6 -> {
                    searchMaxCars = this.integerAdapter.fromJson(reader)
                    mask = mask and -65
                }
                7 -> {
                    dispatchRadius = this.integerAdapter.fromJson(reader)
                    mask = mask and -129
                }
            }
        }
        reader.endObject()
        // -256 is ~0xFF, all eight low bits cleared, so every key was present. Example: a body
        // missing only search_radius leaves bit 5 set, giving -256 or 32 = -224, which takes the
        // else branch.
        return if (mask == -256) {
            WrappingCarContents(
                id, version, companyCodes, carTypes,
                googleMapStyle, searchRadius, searchMaxCars, dispatchRadius
            )
        } else {
            // Synthetic constructor signature: the eight properties, then the mask whose set bits
            // tell Kotlin which parameters get their defaults, then a DefaultConstructorMarker
            // passed as null.
            val ctor = this.constructorRef
                ?: WrappingCarContents::class.java.getDeclaredConstructor(
                    String::class.java,
                    Int::class.javaObjectType,
                    List::class.java,
                    List::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            ctor.newInstance(
                id, version, companyCodes, carTypes,
                googleMapStyle, searchRadius, searchMaxCars, dispatchRadius,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WrappingCarContents?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("version")
        this.integerAdapter.toJson(writer, value_.version)
        writer.name("company_codes")
        this.listOfStringAdapter.toJson(writer, value_.companyCodes)
        writer.name("car_types")
        this.listOfCarTypeAdapter.toJson(writer, value_.carTypes)
        writer.name("googlemap_style")
        this.stringAdapter.toJson(writer, value_.googleMapStyle)
        writer.name("search_radius")
        this.integerAdapter.toJson(writer, value_.searchRadius)
        writer.name("search_max_cars")
        this.integerAdapter.toJson(writer, value_.searchMaxCars)
        writer.name("dispatch_radius")
        this.integerAdapter.toJson(writer, value_.dispatchRadius)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 is the exact length: 21 for the prefix, 19 for the class name and 1 for the closing
        // parenthesis.
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("WrappingCarContents").append(')')
        }
    }
}
