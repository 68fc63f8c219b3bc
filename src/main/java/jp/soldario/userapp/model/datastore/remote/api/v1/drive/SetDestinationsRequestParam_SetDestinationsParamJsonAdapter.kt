/*
 * Converts the SetDestinations payload (appKey, destinations, orderNo) to and from JSON. One
 * string adapter serves both string keys. The list adapter is built from the parameterized type
 * List<Destination>, so Moshi decodes each element with the Destination adapter. fromJson throws
 * JsonDataException on an explicit null for any known key and skips unknown keys. Keys that are
 * absent keep the class defaults. toJson writes the three keys in the same order they appear in
 * options.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SetDestinationsRequestParam_SetDestinationsParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetDestinationsRequestParam.SetDestinationsParam>() {
  /**
   * Index 0 is appKey, 1 is destinations and 2 is orderNo; the when branches depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appKey", "destinations",
      "orderNo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appKey")

  private val listOfDestinationAdapter: JsonAdapter<List<SetDestinationsRequestParam.SetDestinationsParam.Destination>>
      =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SetDestinationsRequestParam.SetDestinationsParam.Destination::class.java), emptySet(),
      "destinations")

  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("SetDestinationsRequestParam.SetDestinationsParam")
      append(')') }

  override
      fun fromJson(reader: JsonReader): SetDestinationsRequestParam.SetDestinationsParam {
    var appKey: String? = null
    var destinations: List<SetDestinationsRequestParam.SetDestinationsParam.Destination>? = null
    var orderNo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> appKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey",
            "appKey", reader)
        // An empty JSON array is accepted and becomes an empty list; only null is rejected.
        1 -> destinations = listOfDestinationAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("destinations", "destinations", reader)
        2 -> orderNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNo",
            "orderNo", reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SetDestinationsRequestParam.SetDestinationsParam().apply {
      // For example, {"orderNo":"A1"} yields appKey "", an empty destinations list and orderNo
      // "A1".
      this.appKey = appKey ?: this.appKey
      this.destinations = destinations ?: this.destinations
      this.orderNo = orderNo ?: this.orderNo
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: SetDestinationsRequestParam.SetDestinationsParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    stringAdapter.toJson(writer, value_.appKey)
    writer.name("destinations")
    listOfDestinationAdapter.toJson(writer, value_.destinations)
    writer.name("orderNo")
    stringAdapter.toJson(writer, value_.orderNo)
    writer.endObject()
  }
}
