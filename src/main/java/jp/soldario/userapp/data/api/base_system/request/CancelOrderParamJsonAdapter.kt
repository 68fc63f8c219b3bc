/*
 * Converts CancelOrderParam to and from a JSON object with the keys appKey, orderNo and cars.
 * fromJson collects each field in a local, requires appKey and orderNo, and treats cars as
 * optional. A bit mask records whether cars was present, and that chooses between the primary
 * constructor and the cached synthetic defaults constructor. toJson writes all three keys in a
 * fixed order through the delegate adapters.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Constructor
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

class CancelOrderParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CancelOrderParam>() {
  /**
   * selectName returns the position of the name in this list, so the indices in fromJson's when
   * branches must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appKey", "orderNo", "cars")

  private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, emptySet(),
      "appKey")

  private val orderNoAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orderNo")

  /**
   * Built from a parameterized List<CancelCar> type so that Moshi supplies a list adapter for the
   * element type.
   */
  private val nullableListOfCancelCarAdapter: JsonAdapter<List<CancelCar>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CancelCar::class.java), emptySet(),
      "cars")

  @Volatile
  private var constructorRef: Constructor<CancelOrderParam>? = null

  override fun toString(): String = "GeneratedJsonAdapter(CancelOrderParam)"

  override fun fromJson(reader: JsonReader): CancelOrderParam {
    var appKey: AppKey? = null
    var orderNo: String? = null
    var cars: List<CancelCar>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // appKey
          appKey = appKeyAdapter.fromJson(reader)
          if (appKey == null) {
            throw com.squareup.moshi.`internal`.Util.unexpectedNull("appKey", "appKey", reader)
          }
        }
        1 -> {
          // orderNo
          orderNo = orderNoAdapter.fromJson(reader)
          if (orderNo == null) {
            throw com.squareup.moshi.`internal`.Util.unexpectedNull("orderNo", "orderNo", reader)
          }
        }
        // Only cars has a default, so only its bit is cleared: bit 2, for the third parameter. An
        // explicit null still clears the bit and is passed through as null.
        2 -> {
          // cars
          cars = nullableListOfCancelCarAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with appKey and orderNo but no cars leaves mask0 at -1, so the
    // defaults constructor supplies cars = null. In either branch, a missing appKey or orderNo
    // throws missingProperty after the whole object has been read.
    return if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      CancelOrderParam(
        appKey = appKey ?: throw com.squareup.moshi.`internal`.Util.missingProperty("appKey", "appKey", reader),
        orderNo = orderNo ?: throw com.squareup.moshi.`internal`.Util.missingProperty("orderNo", "orderNo", reader),
        cars = cars
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<CancelOrderParam> = this.constructorRef ?:
          CancelOrderParam::class.java.getDeclaredConstructor(AppKey::class.java, String::class.java,
          List::class.java, Int::class.javaPrimitiveType, com.squareup.moshi.`internal`.Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      localConstructor.newInstance(
        appKey ?: throw com.squareup.moshi.`internal`.Util.missingProperty("appKey", "appKey", reader),
        orderNo ?: throw com.squareup.moshi.`internal`.Util.missingProperty("orderNo", "orderNo", reader),
        cars,
        mask0,
        null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CancelOrderParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    appKeyAdapter.toJson(writer, value_.appKey)
    writer.name("orderNo")
    orderNoAdapter.toJson(writer, value_.orderNo)
    writer.name("cars")
    nullableListOfCancelCarAdapter.toJson(writer, value_.cars)
    writer.endObject()
  }
}
