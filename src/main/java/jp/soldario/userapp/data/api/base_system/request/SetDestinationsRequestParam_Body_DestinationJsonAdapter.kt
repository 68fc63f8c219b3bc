/*
 * Converts one destination entry between JSON and its four fields: index, destinationAddress,
 * destinationPoint and isLandmark. Reading fills one nullable local per field as keys arrive in
 * any order and skips unknown keys. The Destination is built only after the object closes, so a
 * null value throws at once while an absent key throws at the end. The point goes to the Point
 * adapter, which uses the Location adapter, giving the nesting destinationPoint.location.lat/lon.
 * Writing always emits all four keys in that fixed order.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetDestinationsRequestParam_Body_DestinationJsonAdapter(moshi: Moshi) :
      JsonAdapter<SetDestinationsRequestParam.Body.Destination>() {
  private val options: JsonReader.Options = JsonReader.Options.of("index", "destinationAddress",
      "destinationPoint", "isLandmark")

  /**
   * Shared by index and isLandmark, since both are Int. The reader rejects a number with a
   * fraction, such as 1.5, or one beyond the Int range.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "index")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "destinationAddress")

  private val pointAdapter:
      JsonAdapter<SetDestinationsRequestParam.Body.Destination.Point> =
      moshi.adapter(SetDestinationsRequestParam.Body.Destination.Point::class.java, emptySet(),
      "destinationPoint")

  override fun fromJson(reader: JsonReader): SetDestinationsRequestParam.Body.Destination {
    var index: Int? = null
    var destinationAddress: String? = null
    var destinationPoint: SetDestinationsRequestParam.Body.Destination.Point? = null
    // isLandmark is an Int here, not a Boolean, so a JSON true or false does not parse into it.
    var isLandmark: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          index = intAdapter.fromJson(reader)
          index ?: throw Util.unexpectedNull("index", "index", reader)
        }
        1 -> {
          // Only null is rejected; an empty string passes as the address.
          destinationAddress = stringAdapter.fromJson(reader)
          destinationAddress ?: throw Util.unexpectedNull("destinationAddress",
              "destinationAddress", reader)
        }
        2 -> {
          destinationPoint = pointAdapter.fromJson(reader)
          destinationPoint ?: throw Util.unexpectedNull("destinationPoint",
              "destinationPoint", reader)
        }
        3 -> {
          isLandmark = intAdapter.fromJson(reader)
          isLandmark ?: throw Util.unexpectedNull("isLandmark",
              "isLandmark", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"index":0,"destinationAddress":"a","destinationPoint":{...}} without
    // isLandmark fails here with a missing-property error naming isLandmark.
    return SetDestinationsRequestParam.Body.Destination(
        index = index ?: throw Util.missingProperty("index", "index",
            reader),
        destinationAddress = destinationAddress ?: throw Util.missingProperty("destinationAddress",
            "destinationAddress", reader),
        destinationPoint = destinationPoint ?: throw Util.missingProperty("destinationPoint",
            "destinationPoint", reader),
        isLandmark = isLandmark ?: throw Util.missingProperty("isLandmark",
            "isLandmark", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SetDestinationsRequestParam.Body.Destination?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("index")
    intAdapter.toJson(writer, value_.index)
    writer.name("destinationAddress")
    stringAdapter.toJson(writer, value_.destinationAddress)
    writer.name("destinationPoint")
    pointAdapter.toJson(writer, value_.destinationPoint)
    writer.name("isLandmark")
    intAdapter.toJson(writer, value_.isLandmark)
    writer.endObject()
  }

  override fun toString(): String = buildString(66) {
      append("GeneratedJsonAdapter(").append("SetDestinationsRequestParam.Body.Destination")
      .append(')') }
}
