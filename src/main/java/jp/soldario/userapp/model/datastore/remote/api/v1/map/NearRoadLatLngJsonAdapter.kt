/*
 * Reads and writes NearRoadLatLng as a JSON object with latitude and longitude numbers. While
 * reading, a bitmask records which fields appeared. When both appear, the primary constructor is
 * called directly. Otherwise the object is built through the reflective defaults constructor, so
 * missing fields take their declared 0.0. That constructor is looked up once and cached in a
 * volatile field shared by later calls.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.map

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class NearRoadLatLngJsonAdapter(moshi: Moshi) : JsonAdapter<NearRoadLatLng>() {

    private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "latitude")
    @Volatile
    private var constructorRef: Constructor<NearRoadLatLng>? = null

    override fun toJson(writer: JsonWriter, value_: NearRoadLatLng?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()

    }

    override fun fromJson(reader: JsonReader): NearRoadLatLng {
        var latitude: Double? = 0.0
        var longitude: Double? = 0.0
        // Starts with all bits set; bit 0 is cleared when latitude is read and bit 1 when
        // longitude is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with the low two bits cleared, meaning both fields were present; for
        // example, reading only latitude gives -2 and takes the else branch.
        if (mask0 == 0xfffffffc.toInt()) {
            return NearRoadLatLng(latitude!!, longitude!!)
        } else {

            val localConstructor: Constructor<NearRoadLatLng>? = this.constructorRef
            val constructorRef: Constructor<NearRoadLatLng> =
                    localConstructor ?: NearRoadLatLng::class.java.getDeclaredConstructor(Double::class.javaPrimitiveType,
                            Double::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // Set bits in the mask tell the defaults constructor which arguments to replace with
            // their declared defaults, so the 0.0 placeholders for missing fields are ignored.
            return constructorRef.newInstance(latitude, longitude, mask0, null)
        }
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("NearRoadLatLng").append(')')
    }
}
