/*
 * Converts JSON objects with "id" and "polygon" keys to and from SuggestPlacesResponse.Landmark,
 * using adapters obtained once from the Moshi instance at construction. Reading matches each name
 * against a fixed options table, keeps the last value seen for each key, and builds the Landmark
 * only after the object closes. Writing always emits both keys, id first.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SuggestPlacesResponse_LandmarkJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SuggestPlacesResponse.Landmark>() {
  /**
   * The index order here is what selectName returns, so 0 means "id" and 1 means "polygon";
   * reordering these strings requires changing the when branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "polygon")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val polygonAdapter: JsonAdapter<List<List<Double>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java,
      Double::class.javaObjectType)), emptySet(), "polygon")

  override fun fromJson(reader: JsonReader): SuggestPlacesResponse.Landmark {
    var id: String? = null
    var polygon: List<List<Double>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null is rejected here, while an absent key is caught only after the
        // loop; a duplicate key overwrites the earlier value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> polygon = polygonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("polygon", "polygon", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SuggestPlacesResponse.Landmark(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        polygon = polygon ?: throw Util.missingProperty("polygon", "polygon", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SuggestPlacesResponse.Landmark?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("polygon")
    polygonAdapter.toJson(writer, value.polygon)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("SuggestPlacesResponse.Landmark").append(')')
  }
}
