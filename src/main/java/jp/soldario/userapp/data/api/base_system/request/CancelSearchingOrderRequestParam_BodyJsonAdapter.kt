/*
 * Converts the body of a cancel-searching-order request between a JSON object and
 * CancelSearchingOrderRequestParam.Body. The appKey and orderNo values are handed to adapters that
 * the given Moshi instance resolves once, at construction. Reading fills a nullable local for each
 * field while scanning the object, then builds the Body only after the closing brace, so both keys
 * must be present and neither may be null. Writing emits both keys in a fixed order and rejects a
 * null Body.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

@Suppress("unused", "UNCHECKED_CAST")
class CancelSearchingOrderRequestParam_BodyJsonAdapter(moshi: Moshi) :
  JsonAdapter<CancelSearchingOrderRequestParam.Body>() {
  /**
   * The position in this list is what selectName returns, so branch 0 is appKey and branch 1 is
   * orderNo; reordering these names means reordering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appKey", "orderNo")

  private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, emptySet(),
      "appKey")

  private val orderNoAdapter: JsonAdapter<OrderNo> = moshi.adapter(OrderNo::class.java, emptySet(),
      "orderNo")

  override fun fromJson(reader: JsonReader): CancelSearchingOrderRequestParam.Body {
    var appKey: AppKey? = null
    var orderNo: OrderNo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice in the input, the later value wins, because each branch simply
      // reassigns its local.
      when (reader.selectName(this.options)) {
        0 -> {
          appKey = appKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey", "appKey",
              reader)
        }
        1 -> {
          orderNo = orderNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNo",
              "orderNo", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the whole value, including any nested object or array, keeps the loop
          // positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are caught only here, after endObject, so an object lacking orderNo is read to
    // the end and then fails with a missing-property error.
    return CancelSearchingOrderRequestParam.Body(
        appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", reader),
        orderNo = orderNo ?: throw Util.missingProperty("orderNo", "orderNo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CancelSearchingOrderRequestParam.Body?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    appKeyAdapter.toJson(writer, value_.appKey)
    writer.name("orderNo")
    orderNoAdapter.toJson(writer, value_.orderNo)
    writer.endObject()
  }

  /**
   * Capacity 59 is the exact result length: 21 characters for the prefix, 37 for the type name and
   * 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("CancelSearchingOrderRequestParam.Body").append(')') }
}
