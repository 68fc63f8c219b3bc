/*
 * Converts SuggestPlacesResponse.TaxiStopName to and from a JSON object with "landmark" and
 * "taxistop" keys, each holding a Names object. One Names adapter decodes and encodes both, so
 * each nested object must itself have non-null "ja" and "en" strings. Both keys are required on
 * read and are written with landmark first.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class SuggestPlacesResponse_TaxiStopNameJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SuggestPlacesResponse.TaxiStopName>() {
  private val options: JsonReader.Options = JsonReader.Options.of("landmark", "taxistop")

  /**
   * Reused for both keys; each nested object is read through to its closing brace before control
   * returns to the loop below.
   */
  private val namesAdapter: JsonAdapter<SuggestPlacesResponse.Names> =
      moshi.adapter(SuggestPlacesResponse.Names::class.java, emptySet(), "landmark")

  override fun fromJson(reader: JsonReader): SuggestPlacesResponse.TaxiStopName {
    var landmark: SuggestPlacesResponse.Names? = null
    var taxistop: SuggestPlacesResponse.Names? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> landmark = namesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("landmark", "landmark", reader)
        1 -> taxistop = namesAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("taxistop", "taxistop", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SuggestPlacesResponse.TaxiStopName(
        landmark = landmark ?: throw Util.missingProperty("landmark", "landmark", reader),
        taxistop = taxistop ?: throw Util.missingProperty("taxistop", "taxistop", reader)
    )
  }

  /**
   * Writing mirrors reading: each Names value is emitted as a nested object through the same
   * adapter, so both keys appear in the output with their ja and en strings.
   */
  override fun toJson(writer: JsonWriter, value: SuggestPlacesResponse.TaxiStopName?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("landmark")
    namesAdapter.toJson(writer, value.landmark)
    writer.name("taxistop")
    namesAdapter.toJson(writer, value.taxistop)
    writer.endObject()
  }

  override fun toString(): String = buildString(56) {
    append("GeneratedJsonAdapter(").append("SuggestPlacesResponse.TaxiStopName").append(')')
  }
}
