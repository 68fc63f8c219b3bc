/*
 * Converts DetachRequestParam to and from a JSON object with Moshi, following the same pattern as
 * the attach request but with app_key read first in the options. While reading, values collect in
 * nullable locals and unknown keys are discarded. The constructor runs only once the object is
 * closed, so each required field is checked for absence at that point. Writing emits app_key and
 * then account_id, with each value encoded by the adapter Moshi supplied for its type.
 */
package jp.soldario.userapp.data.api.soldario_business.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.`internal`.Util

import jp.soldario.userapp.domain.model.business.BusinessAccountId
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

class DetachRequestParamJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DetachRequestParam>() {
  /**
   * The indices follow this list: app_key is 0 and account_id is 1, so reordering the names would
   * also require swapping the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("app_key", "account_id")

  private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, emptySet(),
      "appKey")

  private val accountIdAdapter: JsonAdapter<BusinessAccountId> =
      moshi.adapter(BusinessAccountId::class.java, emptySet(), "accountId")

  override fun fromJson(reader: JsonReader): DetachRequestParam {
    var appKey: AppKey? = null
    var accountId: BusinessAccountId? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null value fails immediately, and a duplicate key keeps the last value
        // read.
        0 -> {
          appKey = appKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey",
              "app_key", reader)
        }
        1 -> {
          accountId = accountIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "accountId", "account_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consumes the entire unknown value, however deeply nested, before the next hasNext
          // check.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Either field still null here was never seen in the object and triggers a missing-property
    // error, with appKey checked first.
    return DetachRequestParam(
        appKey = appKey ?: throw Util.missingProperty("appKey", "app_key", reader),
        accountId = accountId ?: throw Util.missingProperty("accountId", "account_id", reader)
        )
  }

  /**
   * A null argument is refused outright instead of writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: DetachRequestParam?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("app_key")
    appKeyAdapter.toJson(writer, value_.appKey)
    writer.name("account_id")
    accountIdAdapter.toJson(writer, value_.accountId)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DetachRequestParam").append(')') }
}
