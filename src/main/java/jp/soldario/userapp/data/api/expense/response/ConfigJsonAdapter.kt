/*
 * Converts a JSON object with a single "targetPaymentMethods" array to and from Config, and hands
 * the array to Moshi's List adapter for TargetPaymentMethod. Every other key is skipped, and an
 * absent array leaves the property null.
 */
package jp.soldario.userapp.data.api.expense.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ConfigJsonAdapter(moshi: Moshi) : JsonAdapter<Config>() {
  private val options: JsonReader.Options = JsonReader.Options.of("targetPaymentMethods")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi builds a list adapter that reads
   * each element as a TargetPaymentMethod rather than as an untyped map.
   */
  private val targetPaymentMethodsAdapter: JsonAdapter<List<TargetPaymentMethod>> =
      moshi.adapter<List<TargetPaymentMethod>>(Types.newParameterizedType(List::class.java,
      TargetPaymentMethod::class.java), emptySet(), "targetPaymentMethods")

  override fun toString(): String = "GeneratedJsonAdapter(" + "Config" + ")"

  override fun fromJson(reader: JsonReader): Config {
    var targetPaymentMethods: List<TargetPaymentMethod>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> targetPaymentMethods = targetPaymentMethodsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Config(
        targetPaymentMethods = targetPaymentMethods
    )
  }

  override fun toJson(writer: JsonWriter, value: Config?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The key is always written, but with a null list, Moshi's writer drops it unless
    // serializeNulls is on.
    writer.beginObject()
    writer.name("targetPaymentMethods")
    targetPaymentMethodsAdapter.toJson(writer, value.targetPaymentMethods)
    writer.endObject()
  }
}
