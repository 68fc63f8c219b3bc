/*
 * Reads and writes SuggestPlacesResponse.TaxiStop, whose JSON carries an id, a list of landmark
 * ids, a nested name object and a list of coordinate numbers. Each value goes through a field
 * adapter resolved once at construction. The nested name is read by the adapter Moshi returns for
 * TaxiStopName, so that object's own required keys are enforced during this read. All four keys
 * must be present and non-null, otherwise reading fails, and unknown keys are skipped.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SuggestPlacesResponse_TaxiStopJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SuggestPlacesResponse.TaxiStop>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "landmarkIds", "name",
      "coordinate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * An empty array is accepted and yields an empty list; only null or a missing key fails.
   */
  private val landmarkIdsAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "landmarkIds")

  private val nameAdapter: JsonAdapter<SuggestPlacesResponse.TaxiStopName> =
      moshi.adapter(SuggestPlacesResponse.TaxiStopName::class.java, emptySet(), "name")

  /**
   * Elements use the boxed Double type so the adapter matches List<Double>; the list length is not
   * checked, so a coordinate of any size is accepted.
   */
  private val coordinateAdapter: JsonAdapter<List<Double>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
      emptySet(), "coordinate")

  override fun fromJson(reader: JsonReader): SuggestPlacesResponse.TaxiStop {
    var id: String? = null
    var landmarkIds: List<String>? = null
    var name: SuggestPlacesResponse.TaxiStopName? = null
    var coordinate: List<Double>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Branch numbers follow the options order: 0 id, 1 landmarkIds, 2 name, 3 coordinate.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> landmarkIds = landmarkIdsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("landmarkIds", "landmarkIds", reader)
        2 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        3 -> coordinate = coordinateAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("coordinate", "coordinate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are checked in argument order, so when several are absent the error names the
    // first of id, landmarkIds, name, coordinate.
    return SuggestPlacesResponse.TaxiStop(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        landmarkIds = landmarkIds ?: throw Util.missingProperty("landmarkIds", "landmarkIds",
            reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        coordinate = coordinate ?: throw Util.missingProperty("coordinate", "coordinate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SuggestPlacesResponse.TaxiStop?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("landmarkIds")
    landmarkIdsAdapter.toJson(writer, value.landmarkIds)
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("coordinate")
    coordinateAdapter.toJson(writer, value.coordinate)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("SuggestPlacesResponse.TaxiStop").append(')')
  }
}
