/*
 * Converts PostExpenseServiceRequestParam to and from a JSON object with the keys "appKey" and
 * "config". The AppKey goes to whatever adapter Moshi holds for that type, and the config goes to
 * its own adapter.
 */
package jp.soldario.userapp.data.api.expense.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

class PostExpenseServiceRequestParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostExpenseServiceRequestParam>() {
  /**
   * Index 0 matches appKey and index 1 matches config in the when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appKey", "config")

  private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, emptySet(),
      "appKey")

  private val configAdapter: JsonAdapter<PostExpenseServiceConfig> =
      moshi.adapter(PostExpenseServiceConfig::class.java, emptySet(), "config")

  override fun toString(): String = "GeneratedJsonAdapter(PostExpenseServiceRequestParam)"

  /**
   * The same rules as in the config adapter hold. A null for either key throws unexpectedNull, an
   * absent key throws missingProperty once endObject has run, and unknown keys are skipped.
   */
  override fun fromJson(reader: JsonReader): PostExpenseServiceRequestParam {
    var appKey: AppKey? = null
    var config: PostExpenseServiceConfig? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> appKey = appKeyAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("appKey", "appKey", reader)
        1 -> config = configAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("config", "config", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PostExpenseServiceRequestParam(
        appKey = appKey ?: throw Util.missingProperty("appKey", "appKey",
            reader),
        config = config ?: throw Util.missingProperty("config", "config",
            reader)
    )
  }

  /**
   * The config is nested as a whole object through configAdapter, giving {"appKey": ..., "config":
   * {"lang": ..., "targetPaymentMethods": [...]}}.
   */
  override fun toJson(writer: JsonWriter, value: PostExpenseServiceRequestParam?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    appKeyAdapter.toJson(writer, value.appKey)
    writer.name("config")
    configAdapter.toJson(writer, value.config)
    writer.endObject()
  }
}
