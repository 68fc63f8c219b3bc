/*
 * Converts ChangeOrderDisplayStatusRequestParam.Body to and from a JSON object with appKey,
 * enableDisplay and orderNos, each of them required and non-null on input. Three adapters are
 * fetched from Moshi at construction: one for AppKey, one for primitive Boolean and one for a List
 * of OrderNo built from a parameterized type, so each list element passes through the OrderNo
 * adapter. fromJson fills nullable locals while scanning keys in any order and builds the Body
 * only after the object closes; toJson writes the keys in a fixed order.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

@Suppress("unused", "UNCHECKED_CAST")
class ChangeOrderDisplayStatusRequestParam_BodyJsonAdapter(moshi: Moshi) :
  JsonAdapter<ChangeOrderDisplayStatusRequestParam.Body>() {
  private val options: JsonReader.Options = JsonReader.Options.of("appKey", "enableDisplay",
      "orderNos")

  private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, emptySet(),
      "appKey")

  /**
   * javaPrimitiveType selects the adapter for primitive boolean, which matches the non-null
   * enableDisplay property.
   */
  private val enableDisplayAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "enableDisplay")

  /**
   * Types.newParameterizedType keeps the element type, so Moshi resolves a list adapter that reads
   * a JSON array one item at a time.
   */
  private val orderNosAdapter: JsonAdapter<List<OrderNo>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderNo::class.java), emptySet(),
      "orderNos")

  override fun fromJson(reader: JsonReader): ChangeOrderDisplayStatusRequestParam.Body {
    var appKey: AppKey? = null
    var enableDisplay: Boolean? = null
    var orderNos: List<OrderNo>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          appKey = appKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey", "appKey",
              reader)
        }
        1 -> {
          enableDisplay = enableDisplayAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("enableDisplay", "enableDisplay", reader)
        }
        2 -> {
          // Only a null value is rejected here; an empty array yields an empty list and passes.
          orderNos = orderNosAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderNos",
              "orderNos", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChangeOrderDisplayStatusRequestParam.Body(
        appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", reader),
        enableDisplay = enableDisplay ?: throw Util.missingProperty("enableDisplay",
            "enableDisplay", reader),
        orderNos = orderNos ?: throw Util.missingProperty("orderNos", "orderNos", reader)
    )
  }

  /**
   * The output order appKey, enableDisplay, orderNos comes from these calls alone, not from the
   * options list.
   */
  override fun toJson(writer: JsonWriter, value_: ChangeOrderDisplayStatusRequestParam.Body?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    appKeyAdapter.toJson(writer, value_.appKey)
    writer.name("enableDisplay")
    enableDisplayAdapter.toJson(writer, value_.enableDisplay)
    writer.name("orderNos")
    orderNosAdapter.toJson(writer, value_.orderNos)
    writer.endObject()
  }

  /**
   * 63 is 21 prefix characters, 41 for ChangeOrderDisplayStatusRequestParam.Body and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("ChangeOrderDisplayStatusRequestParam.Body").append(')')
      }
}
