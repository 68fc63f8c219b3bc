/*
 * Converts between JSON and CreateReserveOrderResponse using Moshi. Reading walks the object's
 * keys and matches each against a one-entry options table. The nested value goes to a
 * ReserveOrderResponse adapter obtained once from the supplied Moshi, and other keys are skipped.
 * Writing emits the single "reserve_order" field through the same delegate.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CreateReserveOrderResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CreateReserveOrderResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reserve_order")

  private val reserveOrderResponseAdapter: JsonAdapter<ReserveOrderResponse> =
      moshi.adapter(ReserveOrderResponse::class.java, emptySet(), "reserveOrderResponse")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("CreateReserveOrderResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): CreateReserveOrderResponse {
    var reserveOrderResponse: ReserveOrderResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "reserve_order" and -1 for any other key; if the key repeats, the
      // last value read wins.
      when (reader.selectName(options)) {
        0 -> {
            reserveOrderResponse = reserveOrderResponseAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("reserveOrderResponse",
                "reserve_order", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, this raises a missing-property error after the whole object is
    // consumed instead of building a partial response.
    return CreateReserveOrderResponse(
        reserveOrderResponse = reserveOrderResponse ?: throw
            Util.missingProperty("reserveOrderResponse", "reserve_order", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateReserveOrderResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reserve_order")
    reserveOrderResponseAdapter.toJson(writer, value_.reserveOrderResponse)
    writer.endObject()
  }
}
