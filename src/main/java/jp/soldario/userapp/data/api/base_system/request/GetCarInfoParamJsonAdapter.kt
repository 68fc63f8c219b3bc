/*
 * Converts GetCarInfoParam to and from a JSON object with the keys appKey, cars and languageCode.
 * fromJson reads the keys in any order into nullable locals and builds the object only after
 * endObject, so an explicit null and an absent key fail with different exceptions. toJson writes
 * the three keys in a fixed order, using the same two delegate adapters that reading uses.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GetCarInfoParamJsonAdapter(moshi: Moshi) : JsonAdapter<GetCarInfoParam>() {
  /**
   * selectName returns the index of a key in this list, so the order here must match the 0, 1 and
   * 2 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appKey", "cars",
      "languageCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appKey")

  private val carsAdapter: JsonAdapter<List<Car>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Car::class.java), emptySet(),
      "cars")

  /**
   * The capacity 37 is the exact length: 21 for the prefix, 15 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("GetCarInfoParam").append(')')
  }

  override fun fromJson(reader: JsonReader): GetCarInfoParam {
    var appKey: String? = null
    var cars: List<Car>? = null
    var languageCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> {
             appKey = stringAdapter.fromJson(reader) ?: throw unexpectedNull("appKey", "appKey",
                 reader)
        }
        1 -> {
             cars = carsAdapter.fromJson(reader) ?: throw unexpectedNull("cars", "cars", reader)
        }
        2 -> {
             languageCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull("languageCode",
                 "languageCode", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetCarInfoParam(
        appKey = appKey ?: throw missingProperty("appKey", "appKey", reader),
        cars = cars ?: throw missingProperty("cars", "cars", reader),
        languageCode = languageCode ?: throw missingProperty("languageCode", "languageCode",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetCarInfoParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    stringAdapter.toJson(writer, value_.appKey)
    writer.name("cars")
    carsAdapter.toJson(writer, value_.cars)
    writer.name("languageCode")
    stringAdapter.toJson(writer, value_.languageCode)
    writer.endObject()
  }
}
