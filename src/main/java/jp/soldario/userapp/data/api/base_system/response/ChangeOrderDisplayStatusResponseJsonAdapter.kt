/*
 * Reads and writes ChangeOrderDisplayStatusResponse, whose only property is the orderNos list.
 * fromJson skips every other key and throws when orderNos is null or absent. toJson writes the
 * single key back and refuses a null response.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import jp.soldario.userapp.domain.model.OrderNo

class ChangeOrderDisplayStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ChangeOrderDisplayStatusResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("orderNos")

    /**
     * Element conversion goes to whatever adapter Moshi supplies for OrderNo, resolved through the
     * parameterized type List<OrderNo>.
     */
    private val orderNosAdapter: JsonAdapter<List<OrderNo>> = moshi.adapter(Types
        .newParameterizedType(List::class.java, OrderNo::class.java), emptySet(), "orderNos")

    override fun fromJson(reader: JsonReader): ChangeOrderDisplayStatusResponse {
        var orderNos: List<OrderNo>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A repeated orderNos key overwrites the earlier value. An explicit null fails
                    // right here, while an absent key fails after endObject through
                    // missingProperty.
                    orderNos = orderNosAdapter.fromJson(reader) ?: throw unexpectedNull("orderNos",
                        "orderNos", reader)
                }
            }
        }
        reader.endObject()
        return ChangeOrderDisplayStatusResponse(
            orderNos = orderNos ?: throw missingProperty("orderNos", "orderNos", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ChangeOrderDisplayStatusResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderNos")
        orderNosAdapter.toJson(writer, value.orderNos)
        writer.endObject()
    }

    /**
     * Capacity 54 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 32
     * for "ChangeOrderDisplayStatusResponse" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("ChangeOrderDisplayStatusResponse")
            .append(')')
    }
}
