/*
 * Reads and writes CancelCar as a JSON object with a single carIndex number, using Moshi's
 * generated-adapter pattern. fromJson records in a bit mask whether carIndex appeared. If it did,
 * the primary constructor runs; otherwise the Kotlin synthetic defaults constructor is called by
 * reflection so the declared default applies. toJson always writes carIndex.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import java.lang.reflect.Constructor

class CancelCarJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CancelCar>() {
  private val options: JsonReader.Options = JsonReader.Options.of("carIndex")

  private val carIndexAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "carIndex")

  @Volatile
  private var constructorRef: Constructor<CancelCar>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CancelCar)"

  override fun fromJson(reader: JsonReader): CancelCar {
    var carIndex: Int? = 0
    // Clearing bit 0 means carIndex was read. For example, {"carIndex":3} turns -1 into 0xfffffffe
    // and takes the direct branch, while {} leaves -1 and takes the reflective branch.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // carIndex
          carIndex = carIndexAdapter.fromJson(reader)
          if (carIndex == null) {
            // An explicit JSON null is rejected here, while an absent key is not.
            throw com.squareup.moshi.`internal`.Util.unexpectedNull("carIndex", "carIndex", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CancelCar(
        carIndex = carIndex!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CancelCar> = this.constructorRef ?:
          CancelCar::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
        carIndex,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CancelCar?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("carIndex")
    carIndexAdapter.toJson(writer, value_.carIndex)
    writer.endObject()
  }
}
