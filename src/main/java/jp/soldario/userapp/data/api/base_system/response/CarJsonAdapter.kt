/*
 * Reads and writes a Car as an object holding one required key, car. Its value is delegated to the
 * CarParam adapter obtained from Moshi. Unknown keys are skipped, and a null or missing car
 * throws. toJson rejects a null Car rather than writing JSON null.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Car>() {
    private val options: JsonReader.Options = JsonReader.Options.of("car")

    private val carAdapter: JsonAdapter<CarParam> = moshi.adapter(CarParam::class.java,
            emptySet(), "car")

    override fun toString(): String = "GeneratedJsonAdapter(Car)"

    override fun fromJson(reader: JsonReader): Car {
        var car: CarParam? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For input {"car": {...}, "extra": 1}, only car is read. The key extra reaches
                // the -1 branch, where both its name and its value are skipped so the reader stays
                // aligned on the next key.
                0 -> car = carAdapter.fromJson(reader) ?: throw Util.unexpectedNull("car", "car", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Car(
                car = car ?: throw Util.missingProperty("car", "car", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Car?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("car")
        carAdapter.toJson(writer, value_.car)
        writer.endObject()
    }
}
