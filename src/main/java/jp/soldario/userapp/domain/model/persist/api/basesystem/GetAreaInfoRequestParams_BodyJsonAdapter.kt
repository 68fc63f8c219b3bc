/*
 * Reads and writes the Body of the area-information request, a JSON object with five keys, each
 * bound to an adapter that Moshi supplies when this adapter is built. Reading parses each known
 * key into a local variable. After the object closes, it checks that the four required fields
 * arrived, and only departureAddress may be missing or null. Writing emits all five keys in a
 * fixed order.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString

internal class GetAreaInfoRequestParams_BodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GetAreaInfoRequestParams.Body>() {
  /**
   * selectName returns a position in this list, and the when branches below rely on 0 to 4
   * matching these keys in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "appKey",
      "departurePoint",
      "pickupDate",
      "predetermined",
      "departureAddress"
  )

  /**
   * Construction throws if Moshi has no adapter for AppKey, Point or BaseSystemDateTimeString.
   */
  private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, emptySet(),
      "appKey")

  private val departurePointAdapter: JsonAdapter<Point> =
      moshi.adapter(Point::class.java, emptySet(), "departurePoint")

  private val pickupDateAdapter: JsonAdapter<BaseSystemDateTimeString> =
      moshi.adapter(BaseSystemDateTimeString::class.java, emptySet(), "pickupDate")

  private val predeterminedAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "predetermined")

  private val departureAddressAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "departureAddress")

  override fun fromJson(reader: JsonReader): GetAreaInfoRequestParams.Body {
    var _reader = reader
    var appKey: AppKey? = null
    var departurePoint: Point? = null
    var pickupDate: BaseSystemDateTimeString? = null
    // This is kept as Boolean? so that an absent key can be told apart from false.
    var predetermined: Boolean? = null
    var departureAddress: String? = null
    _reader.beginObject()
    while (_reader.hasNext()) {
      when (_reader.selectName(options)) {
        0 -> {
            appKey = appKeyAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("appKey", "appKey",
                _reader)
        }
        1 -> {
            departurePoint = departurePointAdapter.fromJson(_reader) ?: throw
                Util.unexpectedNull("departurePoint", "departurePoint", _reader)
        }
        2 -> {
            pickupDate = pickupDateAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("pickupDate",
                "pickupDate", _reader)
        }
        3 -> {
            // A JSON null for predetermined throws here rather than defaulting to false.
            predetermined = predeterminedAdapter.fromJson(_reader) ?: throw Util.unexpectedNull(
                "predetermined", "predetermined", _reader)
        }
        // There is no null check here: a JSON null leaves departureAddress null, just as an absent
        // key does.
        4 -> departureAddress = departureAddressAdapter.fromJson(_reader)
        -1 -> {
          // Unknown name, skip it.
          _reader.skipName()
          _reader.skipValue()
        }
      }
    }
    _reader.endObject()
    // Missing fields are checked in argument order, so only the first absent one is reported. For
    // example, if pickupDate and predetermined are both absent, the error names pickupDate.
    return GetAreaInfoRequestParams.Body(
        appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", _reader),
        departurePoint = departurePoint ?: throw Util.missingProperty("departurePoint", "departurePoint",
            _reader),
        pickupDate = pickupDate ?: throw Util.missingProperty("pickupDate", "pickupDate", _reader),
        predetermined = predetermined ?: throw Util.missingProperty("predetermined", "predetermined",
            _reader),
        departureAddress = departureAddress
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetAreaInfoRequestParams.Body?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    appKeyAdapter.toJson(writer, value_.appKey)
    writer.name("departurePoint")
    departurePointAdapter.toJson(writer, value_.departurePoint)
    writer.name("pickupDate")
    pickupDateAdapter.toJson(writer, value_.pickupDate)
    writer.name("predetermined")
    predeterminedAdapter.toJson(writer, value_.predetermined)
    // The key is written even when departureAddress is null. Whether a null value then appears in
    // the output depends on the String adapter and the writer's settings.
    writer.name("departureAddress")
    departureAddressAdapter.toJson(writer, value_.departureAddress)
    writer.endObject()
  }

  /**
   * 51 = 21 + 29 + 1 characters of the label.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("GetAreaInfoRequestParams.Body").append(')')
  }
}
