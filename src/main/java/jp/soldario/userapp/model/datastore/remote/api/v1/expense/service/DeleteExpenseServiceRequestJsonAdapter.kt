/*
 * Converts a DeleteExpenseServiceRequest to and from a JSON object with "appKey" and "config".
 * Reading uses a String adapter and a nested Config adapter taken from Moshi. For the annotated
 * Config class, Moshi resolves that adapter to DeleteExpenseServiceRequest_ConfigJsonAdapter by
 * its naming convention. Writing emits appKey and then config.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.expense.service

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util.unexpectedNull

class DeleteExpenseServiceRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeleteExpenseServiceRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("appKey", "config")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "appKey")

  private val configAdapter: JsonAdapter<DeleteExpenseServiceRequest.Config> =
      moshi.adapter(DeleteExpenseServiceRequest.Config::class.java, emptySet(), "config")

  override fun fromJson(reader: JsonReader): DeleteExpenseServiceRequest {
    var appKey: String? = null
    var config: DeleteExpenseServiceRequest.Config? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A literal null for appKey is rejected with a JsonDataException instead of replacing
          // the default.
          appKey = stringAdapter.fromJson(reader) ?: throw unexpectedNull("appKey", "appKey",
              reader)
        }
        1 -> {
          config = configAdapter.fromJson(reader) ?: throw unexpectedNull("config", "config",
              reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return DeleteExpenseServiceRequest().apply {
      // Keys absent from the input keep the constructor defaults, so {} yields a request equal to
      // a freshly constructed one rather than failing.
      this.appKey = appKey ?: this.appKey
      this.config = config ?: this.config
    }
  }

  override fun toJson(writer: JsonWriter, value_: DeleteExpenseServiceRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("appKey")
    stringAdapter.toJson(writer, value_.appKey)
    writer.name("config")
    configAdapter.toJson(writer, value_.config)
    writer.endObject()
  }

  /**
   * The capacity of 49 is exactly the 21-character prefix, the 27-character class name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(")
      append("DeleteExpenseServiceRequest")
      append(')')
    }
}
