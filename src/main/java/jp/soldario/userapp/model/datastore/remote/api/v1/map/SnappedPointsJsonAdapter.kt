/*
 * Converts SnappedPoints to and from a JSON object with the keys location, placeId and widthCode,
 * handing each value to a Moshi adapter for its type. While reading, a bit mask records which keys
 * appeared. When all three keys appear, the primary constructor is called directly. Otherwise a
 * reflective constructor that takes the mask fills the absent properties with defaults; it is
 * looked up once and kept in constructorRef.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.map

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class SnappedPointsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SnappedPoints>() {
  /**
   * The key order here fixes the indexes that selectName returns below: 0 is location, 1 is
   * placeId and 2 is widthCode.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("location", "placeId",
      "widthCode")

  private val nullableNearRoadLatLngAdapter: JsonAdapter<NearRoadLatLng?> =
      moshi.adapter(NearRoadLatLng::class.java, emptySet(), "location")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "placeId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "widthCode")

  /**
   * Caches the reflective constructor across calls; if two threads race, the lookup only runs
   * twice and stores the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<SnappedPoints>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SnappedPoints").append(')') }

  override fun toJson(writer: JsonWriter, value: SnappedPoints?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("location")
    nullableNearRoadLatLngAdapter.toJson(writer, value.location)
    writer.name("placeId")
    stringAdapter.toJson(writer, value.placeId)
    writer.name("widthCode")
    nullableIntAdapter.toJson(writer, value.widthCode)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): SnappedPoints {
    reader.beginObject()
    var location: NearRoadLatLng? = null
    var placeId: String? = null
    var widthCode: Int? = null
    // The mask starts with every bit set, and reading location, placeId and widthCode clears bits
    // 0, 1 and 2, so any bit still set marks a property to default.
    var mask = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          location = nullableNearRoadLatLngAdapter.fromJson(reader)
          mask = mask and 1.inv()
        }
        1 -> {
          // An explicit JSON null fails here at once, so placeId!! below is reached only with a
          // value.
          placeId = stringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("placeId", "placeId", reader)
          mask = mask and 2.inv()
        }
        2 -> {
          widthCode = nullableIntAdapter.fromJson(reader)
          mask = mask and 4.inv()
        }
      }
    }
    reader.endObject()
    // -8 is -1 with bits 0 to 2 cleared, meaning every key appeared. For example, JSON holding
    // only placeId leaves the mask at -3, with bits 0 and 2 still set, so it goes to the
    // constructor below, which defaults location and widthCode.
    if (mask == -8) {
      return SnappedPoints(
        location = location,
        placeId = placeId!!,
        widthCode = widthCode
      )
    }
    // Properties absent from the JSON fall back to the constructor's default values.
    val localConstructor: Constructor<SnappedPoints> = this.constructorRef
        ?: SnappedPoints::class.java.getDeclaredConstructor(NearRoadLatLng::class.java,
            String::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(location, placeId, widthCode, mask, null)
  }
}
