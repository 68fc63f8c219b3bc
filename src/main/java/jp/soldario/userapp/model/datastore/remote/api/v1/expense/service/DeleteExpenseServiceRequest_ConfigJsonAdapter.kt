/*
 * Converts a Config to and from a JSON object whose only key is "targetPaymentMethods", holding a
 * JSON array. The list adapter comes from Moshi for List<TargetPaymentMethod> and handles each
 * element with the element adapter Moshi resolves. Reading keeps the parsed list only if the key
 * was present. Writing always emits the key, even when the list is empty.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.expense.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.unexpectedNull

class DeleteExpenseServiceRequest_ConfigJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteExpenseServiceRequest.Config>() {
  private val options: JsonReader.Options = JsonReader.Options.of("targetPaymentMethods")

  /**
   * Types.newParameterizedType keeps the element type, which a plain List::class.java would lose
   * to erasure. Without it, Moshi could not pick the TargetPaymentMethod adapter for the elements.
   */
  private val listOfTargetPaymentMethodAdapter:
        JsonAdapter<List<DeleteExpenseServiceRequest.Config.TargetPaymentMethod>> =
          moshi.adapter(Types.newParameterizedType(List::class.java,
      DeleteExpenseServiceRequest.Config.TargetPaymentMethod::class.java),
      emptySet(), "targetPaymentMethods")

  override fun fromJson(reader: JsonReader): DeleteExpenseServiceRequest.Config {
    var targetPaymentMethods: List<DeleteExpenseServiceRequest.Config.TargetPaymentMethod>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An empty array gives an empty list. A null in place of the array throws a
          // JsonDataException naming the key.
          targetPaymentMethods = listOfTargetPaymentMethodAdapter.fromJson(reader) ?:
              throw unexpectedNull("targetPaymentMethods", "targetPaymentMethods", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return DeleteExpenseServiceRequest.Config().apply {
      // Without the key, the list stays as the constructor's empty default. A repeated key
      // replaces the earlier list rather than merging with it.
      this.targetPaymentMethods = targetPaymentMethods ?: this.targetPaymentMethods
    }
  }

  override fun toJson(writer: JsonWriter, value_: DeleteExpenseServiceRequest.Config?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("targetPaymentMethods")
    listOfTargetPaymentMethodAdapter.toJson(writer, value_.targetPaymentMethods)
    writer.endObject()
  }

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(")
      append("DeleteExpenseServiceRequest.Config")
      append(')')
    }
}
