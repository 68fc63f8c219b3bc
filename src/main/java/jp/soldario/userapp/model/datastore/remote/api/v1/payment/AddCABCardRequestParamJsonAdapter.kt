/*
 * Reads and writes AddCABCardRequestParam as an object with the one key AddCabCard, passing the
 * nested value to the Moshi adapter for AddCABCardParam. That inner adapter enforces the rules on
 * the card fields. This one requires no keys, so AddCabCard stays null when the key is absent.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter

class AddCABCardRequestParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddCABCardRequestParam>() {
  private val options: JsonReader.Options = JsonReader.Options.of("AddCabCard")

  private val nullableAddCABCardParamAdapter: JsonAdapter<AddCABCardParam?> =
      moshi.adapter(AddCABCardParam::class.java, emptySet(), "AddCabCard")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("AddCABCardRequestParam").append(')') }

  /**
   * A null wrapper throws here instead of being written; only the nested AddCabCard value may be
   * null.
   */
  override fun toJson(writer: JsonWriter, value: AddCABCardRequestParam?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AddCabCard")
    nullableAddCABCardParamAdapter.toJson(writer, value.AddCabCard)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): AddCABCardRequestParam {
    reader.beginObject()
    var AddCabCard: AddCABCardParam? = null
    // Unknown keys are skipped. If AddCabCard appears more than once, the last value wins, and if
    // it never appears, the result holds null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> AddCabCard = nullableAddCABCardParamAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AddCABCardRequestParam(
      AddCabCard = AddCabCard
    )
  }
}
