/*
 * Converts one destination entry to and from JSON. The option keys are listed alphabetically
 * (destinationAddress, destinationPoint, index, isLandmark), not in the class's field order, and
 * toJson writes them in that same alphabetical order. A single primitive int adapter reads both
 * index and isLandmark. The point is handed to the Moshi adapter resolved for Point. fromJson
 * throws on an explicit null for any known key, skips unknown keys, and copies only the keys it
 * found onto a new Destination, so missing keys keep the constructor defaults.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetDestinationsRequestParam_SetDestinationsParam_DestinationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetDestinationsRequestParam.SetDestinationsParam.Destination>() {
  /**
   * The when branches use these indices: 0 destinationAddress, 1 destinationPoint, 2 index, 3
   * isLandmark.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("destinationAddress",
      "destinationPoint", "index", "isLandmark")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "destinationAddress")

  private val pointAdapter: JsonAdapter<SetDestinationsRequestParam.SetDestinationsParam.Destination.Point>
      =
      moshi.adapter(SetDestinationsRequestParam.SetDestinationsParam.Destination.Point::class.java,
      emptySet(), "destinationPoint")

  /**
   * Built with the primitive int type, so a non-integer JSON number such as 1.5 fails when read.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "index")

  override fun toString(): String = buildString(82) {
      append("GeneratedJsonAdapter(").append("SetDestinationsRequestParam.SetDestinationsParam.Destination")
      append(')') }

  override
      fun fromJson(reader: JsonReader):
      SetDestinationsRequestParam.SetDestinationsParam.Destination {
    var destinationAddress: String? = null
    var destinationPoint: SetDestinationsRequestParam.SetDestinationsParam.Destination.Point? = null
    var index: Int? = null
    var isLandmark: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> destinationAddress = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("destinationAddress", "destinationAddress", reader)
        1 -> destinationPoint = pointAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("destinationPoint", "destinationPoint", reader)
        2 -> index = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index", "index",
            reader)
        // isLandmark is read as a plain int, so any integer is accepted, not just 0 or 1.
        3 -> isLandmark = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLandmark",
            "isLandmark", reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"index":2} yields index 2, destinationAddress "", a default Point whose
    // location is lat 0.0 and lon 0.0, and isLandmark 1.
    return SetDestinationsRequestParam.SetDestinationsParam.Destination().apply {
      this.destinationAddress = destinationAddress ?: this.destinationAddress
      this.destinationPoint = destinationPoint ?: this.destinationPoint
      this.index = index ?: this.index
      this.isLandmark = isLandmark ?: this.isLandmark
    }
  }

  /**
   * A Destination built in code and never changed is written with every default, including
   * isLandmark 1 and a location of lat 0.0 and lon 0.0.
   */
  override fun toJson(writer: JsonWriter,
      value_: SetDestinationsRequestParam.SetDestinationsParam.Destination?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("destinationAddress")
    stringAdapter.toJson(writer, value_.destinationAddress)
    writer.name("destinationPoint")
    pointAdapter.toJson(writer, value_.destinationPoint)
    writer.name("index")
    intAdapter.toJson(writer, value_.index)
    writer.name("isLandmark")
    intAdapter.toJson(writer, value_.isLandmark)
    writer.endObject()
  }
}
