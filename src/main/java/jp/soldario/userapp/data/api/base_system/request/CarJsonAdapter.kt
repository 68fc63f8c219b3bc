/*
 * Maps a JSON object holding a single car key to Car and hands the nested value to the CarParam
 * adapter resolved from Moshi. Reading requires that key with a non-null value, and writing
 * rejects a null Car.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST")
class CarJsonAdapter(moshi: Moshi) : JsonAdapter<Car>() {
  private val options: JsonReader.Options = JsonReader.Options.of("car")

  private val carAdapter: JsonAdapter<CarParam> = moshi.adapter(CarParam::class.java, emptySet(),
      "car")

  override fun fromJson(reader: JsonReader): Car {
    var car: CarParam? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Only car yields 0; any other key yields -1 and is skipped along with its value, so extra
      // fields in the input are tolerated.
      when (reader.selectName(this.options)) {
        0 -> {
          car = carAdapter.fromJson(reader) ?: throw Util.unexpectedNull("car", "car", reader)
        }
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

  /**
   * 25 is 21 prefix characters, 3 for Car and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(25) {
      append("GeneratedJsonAdapter(").append("Car").append(')') }
}
