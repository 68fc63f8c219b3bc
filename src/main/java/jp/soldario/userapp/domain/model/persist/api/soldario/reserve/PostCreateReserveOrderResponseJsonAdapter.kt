/*
 * Reads and writes PostCreateReserveOrderResponse as a JSON object whose single key,
 * reserve_order, is parsed by the ReserveOrder adapter that Moshi supplies. Other keys are
 * skipped, and a null or missing reserve_order makes fromJson throw.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.reserve

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException
import java.lang.NullPointerException
import jp.soldario.userapp.domain.model.ReserveOrder

/**
 * `PostCreateReserveOrderResponse` 用の Moshi アダプター。
 */
class PostCreateReserveOrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PostCreateReserveOrderResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "reserve_order"
    )

    private val reserveOrderAdapter: JsonAdapter<ReserveOrder> = moshi.adapter(ReserveOrder::class.java, emptySet(), "reserveOrder")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PostCreateReserveOrderResponse {
        reader.beginObject()

        var reserveOrder: ReserveOrder? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws unexpectedNull, while an absent key instead reaches the
                // missingProperty check after endObject.
                0 -> reserveOrder = reserveOrderAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reserveOrder", "reserve_order", reader)
                -1 -> {
                    // Skipping the name and then the value discards an unrecognised key along with
                    // any nested content.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PostCreateReserveOrderResponse(
            reserveOrder = reserveOrder ?: throw Util.missingProperty("reserveOrder", "reserve_order", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: PostCreateReserveOrderResponse?) {
        if (value == null) {
            // A null response object is refused; wrapping the adapter with nullSafe() is what
            // allows writing null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reserve_order")
        reserveOrderAdapter.toJson(writer, value.reserveOrder)
        writer.endObject()
    }

    /**
     * 52 is the exact result length: 21 for "GeneratedJsonAdapter(", 30 for the class name and 1
     * for ")".
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(")
        append("PostCreateReserveOrderResponse")
        append(')')
    }
}
