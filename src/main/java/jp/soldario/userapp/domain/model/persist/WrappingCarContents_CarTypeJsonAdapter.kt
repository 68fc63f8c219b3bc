/*
 * Converts WrappingCarContents.CarType to and from a JSON object with the keys name, image, width,
 * height and animation_type, using one String and one Int adapter from the given Moshi. fromJson
 * uses the same presence mask as the outer contents adapter. When all five keys are present it
 * calls the primary constructor; any absent key routes through the Kotlin defaults constructor
 * cached in constructorRef. toJson always writes all five keys in a fixed order.
 */
package jp.soldario.userapp.domain.model.persist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class WrappingCarContents_CarTypeJsonAdapter(moshi: Moshi) : JsonAdapter<WrappingCarContents.CarType>() {

    /**
     * selectName returns the index here; index n must match branch n and the bit that branch
     * clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "image",
        "width",
        "height",
        "animation_type"
    )

    /**
     * Serves name, image and animation_type; integerAdapter serves width and height.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val integerAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "width")

    /**
     * Looked up on the first read that is missing a key, then reused; volatile for visibility
     * across threads.
     */
    @Volatile
    private var constructorRef: Constructor<WrappingCarContents.CarType>? = null

    override fun fromJson(reader: JsonReader): WrappingCarContents.CarType {
        var name: String? = null
        var image: String? = null
        var width: Int? = null
        var height: Int? = null
        var animationType: String? = null
        // All bits set at the start; reading key n clears bit n (-2 for bit 0 through -17 for bit
        // 4), null values included.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = this.stringAdapter.fromJson(reader)
                    mask = mask and -2
                }
                1 -> {
                    image = this.stringAdapter.fromJson(reader)
                    mask = mask and -3
                }
                2 -> {
                    width = this.integerAdapter.fromJson(reader)
                    mask = mask and -5
                }
                3 -> {
                    height = this.integerAdapter.fromJson(reader)
                    mask = mask and -9
                }
                4 -> {
                    animationType = this.stringAdapter.fromJson(reader)
                    mask = mask and -17
                }
            }
        }
        reader.endObject()
        // -32 is ~0x1F, the five low bits cleared. Example: with no animation_type, bit 4 stays
        // set, so mask is -16 and the defaults constructor supplies animationType.
        return if (mask == -32) {
            WrappingCarContents.CarType(
                name, image, width, height,
                animationType
            )
        } else {
            // Parameters: the five properties, the mask, then a DefaultConstructorMarker passed as
            // null.
            val ctor = this.constructorRef
                ?: WrappingCarContents.CarType::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            ctor.newInstance(
                name, image, width, height,
                animationType, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: WrappingCarContents.CarType?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("image")
        this.stringAdapter.toJson(writer, value_.image)
        writer.name("width")
        this.integerAdapter.toJson(writer, value_.width)
        writer.name("height")
        this.integerAdapter.toJson(writer, value_.height)
        writer.name("animation_type")
        this.stringAdapter.toJson(writer, value_.animationType)
        writer.endObject()
    }

    override fun toString(): String {
        // 49 = 21 for the prefix + 27 for the class name + 1 for the closing parenthesis.
        return buildString(49) {
            append("GeneratedJsonAdapter(").append("WrappingCarContents.CarType").append(')')
        }
    }
}
