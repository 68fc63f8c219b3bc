/*
 * Converts the request body between JSON and its three fields: appKey, orderNo and the
 * destinations list. Each field has its own adapter from Moshi. The list adapter is built for
 * List<Destination>, so each element goes through the Destination adapter. Key order in the input
 * does not matter and unknown keys are skipped, but a null or absent field throws. Writing always
 * emits all three keys in the order appKey, orderNo, destinations.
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

class SetDestinationsRequestParam_BodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SetDestinationsRequestParam.Body>() {
  /**
   * The branch numbers in fromJson are positions in this list, so reordering or adding names here
   * must be matched there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appKey", "orderNo", "destinations"
      )

  private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, emptySet(),
      "appKey")

  private val orderNoAdapter: JsonAdapter<OrderNo> = moshi.adapter(OrderNo::class.java, emptySet(),
      "orderNo")

  /**
   * Types.newParameterizedType keeps the element type, which a plain List class literal would lose
   * to erasure.
   */
  private val destinationsAdapter:
      JsonAdapter<List<SetDestinationsRequestParam.Body.Destination>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SetDestinationsRequestParam.Body.Destination::class.java), emptySet(), "destinations")

  override fun fromJson(reader: JsonReader): SetDestinationsRequestParam.Body {
    var appKey: AppKey? = null
    var orderNo: OrderNo? = null
    var destinations: List<SetDestinationsRequestParam.Body.Destination>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          appKey = appKeyAdapter.fromJson(reader)
          appKey ?: throw Util.unexpectedNull("appKey", "appKey",
              reader)
        }
        1 -> {
          orderNo = orderNoAdapter.fromJson(reader)
          orderNo ?: throw Util.unexpectedNull("orderNo", "orderNo",
              reader)
        }
        2 -> {
          destinations = destinationsAdapter.fromJson(reader)
          // An empty array still yields an empty list and passes; only JSON null fails here.
          destinations ?: throw Util.unexpectedNull("destinations",
              "destinations", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key overwrites the earlier value, so the last occurrence wins before these checks
    // run.
    return SetDestinationsRequestParam.Body(
        appKey = appKey ?: throw Util.missingProperty("appKey", "appKey",
            reader),
        orderNo = orderNo ?: throw Util.missingProperty("orderNo",
            "orderNo", reader),
        destinations = destinations ?: throw Util.missingProperty("destinations",
            "destinations", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SetDestinationsRequestParam.Body?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appKey")
    appKeyAdapter.toJson(writer, value_.appKey)
    writer.name("orderNo")
    orderNoAdapter.toJson(writer, value_.orderNo)
    writer.name("destinations")
    destinationsAdapter.toJson(writer, value_.destinations)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("SetDestinationsRequestParam.Body").append(')')
      }
}
