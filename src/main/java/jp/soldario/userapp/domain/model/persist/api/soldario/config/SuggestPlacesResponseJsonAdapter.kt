/*
 * Turns the suggested-places JSON object into a SuggestPlacesResponse and back, using Moshi. Each
 * of the two arrays goes to a list adapter built from a parameterized List type, so the elements
 * are parsed by the adapters Moshi supplies for Landmark and TaxiStop. Keys may come in any order
 * and unknown keys are skipped. Both arrays are required and must not be JSON null.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SuggestPlacesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SuggestPlacesResponse>() {

  /**
   * Indices 0 and 1 from selectName select landmarks and taxistops respectively.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("landmarks", "taxistops")

  private val landmarksAdapter: JsonAdapter<List<SuggestPlacesResponse.Landmark>> = moshi.adapter(Types.newParameterizedType(List::
  class.java, SuggestPlacesResponse.Landmark::class.java), emptySet(), "landmarks")

  private val taxistopsAdapter: JsonAdapter<List<SuggestPlacesResponse.TaxiStop>> = moshi.adapter(Types.newParameterizedType(List::
  class.java, SuggestPlacesResponse.TaxiStop::class.java), emptySet(), "taxistops")

  override fun fromJson(reader: JsonReader): SuggestPlacesResponse {
    var landmarks: List<SuggestPlacesResponse.Landmark>? = null
    var taxistops: List<SuggestPlacesResponse.TaxiStop>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          landmarks = landmarksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("landmarks", "landmarks", reader)
        }
        1 -> {
          taxistops = taxistopsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taxistops", "taxistops", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so if both arrays are absent the error names landmarks. An
    // empty array is accepted as an empty list.
    return SuggestPlacesResponse(
        landmarks = landmarks ?: throw Util.missingProperty("landmarks", "landmarks", reader),
        taxistops = taxistops ?: throw Util.missingProperty("taxistops", "taxistops", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SuggestPlacesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("landmarks")
    landmarksAdapter.toJson(writer, value_.landmarks)
    writer.name("taxistops")
    taxistopsAdapter.toJson(writer, value_.taxistops)
    writer.endObject()
  }

  /**
   * The capacity of 43 is exact: 21 characters of prefix, 21 of type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("SuggestPlacesResponse").append(')')
  }
}
