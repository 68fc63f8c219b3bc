/*
 * Converts PostExpenseServiceConfig to and from a JSON object with the keys "lang" and
 * "targetPaymentMethods". Each value is handled by an adapter obtained from the Moshi instance
 * once, at construction.
 */
package jp.soldario.userapp.data.api.expense.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PostExpenseServiceConfigJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostExpenseServiceConfig>() {
  /**
   * selectName returns an index into these names, so their order must match the 0 and 1 branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lang",
      "targetPaymentMethods")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "lang")

  private val targetPaymentMethodsAdapter: JsonAdapter<List<PostExpenseServiceTargetPaymentMethod>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      PostExpenseServiceTargetPaymentMethod::class.java), emptySet(), "targetPaymentMethods")

  override fun toString(): String = "GeneratedJsonAdapter(PostExpenseServiceConfig)"

  /**
   * Both keys are required: an explicit JSON null throws unexpectedNull at once, and a missing key
   * throws missingProperty after the object is closed. If a key repeats, the last value wins, and
   * unknown keys such as "extra" are skipped with their values.
   */
  override fun fromJson(reader: JsonReader): PostExpenseServiceConfig {
    var lang: String? = null
    var targetPaymentMethods: List<PostExpenseServiceTargetPaymentMethod>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> lang = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lang", "lang", reader)
        1 -> targetPaymentMethods = targetPaymentMethodsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("targetPaymentMethods", "targetPaymentMethods", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PostExpenseServiceConfig(
        lang = lang ?: throw Util.missingProperty("lang", "lang", reader),
        targetPaymentMethods = targetPaymentMethods ?: throw Util.missingProperty(
            "targetPaymentMethods", "targetPaymentMethods", reader)
    )
  }

  /**
   * Writes lang first and then targetPaymentMethods, and an empty list is written as [].
   */
  override fun toJson(writer: JsonWriter, value: PostExpenseServiceConfig?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lang")
    stringAdapter.toJson(writer, value.lang)
    writer.name("targetPaymentMethods")
    targetPaymentMethodsAdapter.toJson(writer, value.targetPaymentMethods)
    writer.endObject()
  }
}
