/*
 * Converts the Body of a cancel-searching-order request to and from a JSON object with the keys
 * appKey and orderNo, handing each value to the adapter that the Moshi instance supplies for its
 * type. Reading accepts the keys in any order and builds the Body only after the object closes,
 * while writing always emits appKey first and then orderNo.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import jp.soldario.userapp.domain.model.OrderNo

class CancelSearchingOrderRequest_BodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CancelSearchingOrderRequest.Body>() {
    /**
     * The position of each name here is the number selectName returns, so the when branches in
     * fromJson must keep this same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appKey", "orderNo")

    /**
     * Field adapters are looked up once, when this adapter is built, and are then reused for every
     * read and write.
     */
    private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter<AppKey>(AppKey::class.java,
        emptySet(), "appKey")

    private val orderNoAdapter: JsonAdapter<OrderNo> = moshi.adapter<OrderNo>(OrderNo::class.java,
        emptySet(), "orderNo")

    /**
     * Both fields are required. An explicit JSON null fails at once through unexpectedNull, and a
     * key that never appears fails after the object closes through missingProperty. If a key
     * repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): CancelSearchingOrderRequest.Body {
        var appKey: AppKey? = null
        var orderNo: OrderNo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> appKey = appKeyAdapter.fromJson(reader) ?: throw unexpectedNull("appKey",
                    "appKey", reader)
                1 -> orderNo = orderNoAdapter.fromJson(reader) ?: throw unexpectedNull("orderNo",
                    "orderNo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well, including any nested object or array, leaves the
                    // reader at the next name.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the Body is built, so the whole object has been consumed
        // before any missing-key error is raised.
        reader.endObject()
        return CancelSearchingOrderRequest.Body(
            appKey = appKey ?: throw missingProperty("appKey", "appKey", reader),
            orderNo = orderNo ?: throw missingProperty("orderNo", "orderNo", reader)
        )
    }

    /**
     * A null value is rejected here rather than written as JSON null. Wrapping the adapter with
     * nullSafe() handles null before this method runs.
     */
    override fun toJson(writer: JsonWriter, value: CancelSearchingOrderRequest.Body?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appKey")
        appKeyAdapter.toJson(writer, value.appKey)
        writer.name("orderNo")
        orderNoAdapter.toJson(writer, value.orderNo)
        writer.endObject()
    }

    /**
     * The number is only the builder's starting capacity, and the text names the target type.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("CancelSearchingOrderRequest.Body").append(')')
    }
}
