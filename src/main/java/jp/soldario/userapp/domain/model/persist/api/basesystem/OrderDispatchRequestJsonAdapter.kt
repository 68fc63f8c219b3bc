/*
 * Converts OrderDispatchRequest to and from a JSON object whose one recognised key,
 * "OrderDispatch", holds the body. The body's own fields are read and written by the adapter Moshi
 * supplies for OrderDispatchRequest.Body. Reading requires that key with a non-null value, and
 * writing always emits it.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util

class OrderDispatchRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDispatchRequest>() {
    /**
     * selectName returns a position in this list, so branch 0 in fromJson stands for
     * "OrderDispatch"; any added name needs a matching when branch.
     */
    private val options = JsonReader.Options.of("OrderDispatch")
    private val bodyAdapter = moshi.adapter<OrderDispatchRequest.Body>(
        OrderDispatchRequest.Body::class.java,
        emptySet(),
        "body"
    )

    override fun fromJson(reader: JsonReader): OrderDispatchRequest? {
        reader.beginObject()
        var body: OrderDispatchRequest.Body? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // On -1 selectName has not consumed the unmatched name, so both the name and
                    // its value are skipped before the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    body = this.bodyAdapter.fromJson(reader)
                    if (body == null) {
                        throw Util.unexpectedNull("body", "OrderDispatch", reader)
                    }
                }
            }
        }

        reader.endObject()
        // An explicit null has already thrown above, so reaching here with null means the key
        // never appeared; if the key repeats, the last body read wins.
        if (body == null) {
            throw Util.missingProperty("body", "OrderDispatch", reader)
        }
        return OrderDispatchRequest(body)
    }

    override fun toJson(writer: JsonWriter, value: OrderDispatchRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("OrderDispatch")
        this.bodyAdapter.toJson(writer, value.body)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(42).append("GeneratedJsonAdapter(").append("OrderDispatchRequest").append(')').toString()
}
