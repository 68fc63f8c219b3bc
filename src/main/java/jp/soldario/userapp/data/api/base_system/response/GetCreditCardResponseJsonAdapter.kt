/*
 * Reads and writes the outer credit-card response object, passing the creditCards array to a list
 * adapter built once in the constructor from Moshi's CreditCard adapter.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetCreditCardResponseJsonAdapter (moshi: Moshi) : JsonAdapter<GetCreditCardResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("creditCards")
    private val creditCardsAdapter = moshi.adapter<List<GetCreditCardResponse.CreditCard>>(
        Types.newParameterizedType(List::class.java, GetCreditCardResponse.CreditCard::class.java),
        setOf(), "creditCards")

    override fun fromJson(reader: JsonReader): GetCreditCardResponse {
        reader.beginObject()
        var creditCards: List<GetCreditCardResponse.CreditCard>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // selectName gives the key's index in options; an explicit null raises
                // unexpectedNull, and a repeated key overwrites the earlier list.
                0 -> creditCards = creditCardsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("creditCards", "creditCards", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching the end without the key leaves creditCards null, so missingProperty throws; an
        // empty array is accepted.
        return GetCreditCardResponse(creditCards ?: throw Util.missingProperty("creditCards", "creditCards", reader))
    }

    override fun toJson(writer: JsonWriter, value: GetCreditCardResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("creditCards")
        creditCardsAdapter.toJson(writer, value.creditCards)
        writer.endObject()
    }

    /**
     * Capacity 43 matches the result: 21 characters of prefix, 21 of the type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("GetCreditCardResponse").append(')')
    }
}
