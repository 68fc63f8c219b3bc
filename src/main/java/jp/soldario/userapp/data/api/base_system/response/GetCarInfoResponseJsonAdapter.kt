/*
 * Reads and writes GetCarInfoResponse as a JSON object with one required cars array. fromJson
 * scans the keys and decodes cars through a list adapter built from the Car element type. It skips
 * unknown keys and builds the response only after endObject.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

public class GetCarInfoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetCarInfoResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("cars")

  private val listCarAdapter: JsonAdapter<List<Car>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Car::class.java), emptySet(),
      "cars")

  public override fun toString(): String = "GeneratedJsonAdapter(GetCarInfoResponse)"

  public override fun fromJson(reader: JsonReader): GetCarInfoResponse {
    var cars: List<Car>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for cars fails here with unexpectedNull, which is a different
          // error from the absent-key case below.
          cars = listCarAdapter.fromJson(reader) ?: throw unexpectedNull("cars", "cars", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetCarInfoResponse(
        cars = cars ?: throw missingProperty("cars", "cars", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetCarInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cars")
    listCarAdapter.toJson(writer, value_.cars)
    writer.endObject()
  }
}
