/*
 * Converts a Point to and from a JSON object whose single key is "location". Reading walks the
 * object key by key and hands the nested value to the adapter Moshi supplies for Location. It then
 * creates a new Point and copies the result in. Writing emits the same key through that adapter.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.drive

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.unexpectedNull

class SetDestinationsRequestParam_SetDestinationsParam_Destination_PointJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetDestinationsRequestParam.SetDestinationsParam.Destination.Point>() {
  private val options: JsonReader.Options = JsonReader.Options.of("location")

  private val locationAdapter: JsonAdapter<SetDestinationsRequestParam.SetDestinationsParam.Destination.Point.Location> =
      moshi.adapter(SetDestinationsRequestParam.SetDestinationsParam.Destination.Point.Location::class.java,
      emptySet(), "location")

  override fun fromJson(reader: JsonReader): SetDestinationsRequestParam.SetDestinationsParam.Destination.Point {
    var location: SetDestinationsRequestParam.SetDestinationsParam.Destination.Point.Location? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws a JsonDataException that carries the reader path. A missing
          // key just leaves the local null, so the default survives below.
          location = locationAdapter.fromJson(reader) ?: throw unexpectedNull("location",
              "location", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return SetDestinationsRequestParam.SetDestinationsParam.Destination.Point().apply {
      // A missing key keeps whatever the no-argument constructor set. If the key appears twice,
      // the later value wins because each pass overwrites the local.
      this.location = location ?: this.location
    }
  }

  override fun toJson(writer: JsonWriter,
      value_: SetDestinationsRequestParam.SetDestinationsParam.Destination.Point?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.endObject()
  }

  override fun toString(): String = buildString(88) {
      append("GeneratedJsonAdapter(")
      append("SetDestinationsRequestParam.SetDestinationsParam.Destination.Point")
      append(')')
    }
}
