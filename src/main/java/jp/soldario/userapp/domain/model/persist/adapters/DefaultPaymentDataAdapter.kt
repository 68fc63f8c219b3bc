/*
 * Reads and writes a payment choice as a JSON object whose "method" string picks the kind and
 * whose optional "attribute" object carries details for the credit card, CAB card and billing
 * kinds. Reading skips properties up to "method" and hands the reader to one of three helpers,
 * which scan for "attribute" and delegate to the injected attribute adapter. It then skips
 * whatever remains until the object closes. Unknown method strings, and detailed kinds without a
 * readable attribute, fall back to DirectPayment instead of failing. Writing emits "method" from
 * paymentType, then "attribute" only for the three detailed kinds.
 */
package jp.soldario.userapp.domain.model.persist.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import jp.soldario.userapp.domain.model.persist.DefaultPaymentData

class DefaultPaymentDataAdapter(
    private val creditCardAttributeAdapter: JsonAdapter<DefaultPaymentData.Attribute.CreditCardAttribute>,
    private val cabCardAttributeAdapter: JsonAdapter<DefaultPaymentData.Attribute.CABCardAttribute>,
    private val billingAttributeAdapter: JsonAdapter<DefaultPaymentData.Attribute.BillingAttribute>
) : JsonAdapter<DefaultPaymentData>() {

    @FromJson
    override fun fromJson(reader: JsonReader): DefaultPaymentData {
        reader.beginObject()

        // Properties before "method" are discarded, so an "attribute" placed ahead of it is never
        // seen: {"attribute":{…},"method":"creditCard"} ends as DirectPayment. If the object
        // closes with no "method", nextName throws.
        while (reader.nextName() != "method") {
            reader.skipValue()
        }

        val method = reader.nextString()
        val data = when (method) {
            "directPayment" -> DefaultPaymentData.DirectPayment
            "creditCard" -> readCreditCard(reader) ?: DefaultPaymentData.DirectPayment
            "cabCard" -> readCabCard(reader) ?: DefaultPaymentData.DirectPayment
            "applePay" -> DefaultPaymentData.ApplePay
            "billing" -> readBilling(reader) ?: DefaultPaymentData.DirectPayment
            // Unknown methods fall back to DirectPayment to keep compatibility.
            else -> DefaultPaymentData.DirectPayment
        }

        // Skip any remaining properties until the object ends.
        while (true) {
            // Inside an object only a name or the closing brace can follow a value, so any other
            // token is treated as malformed input.
            when (checkNotNull(reader.peek())) {
                JsonReader.Token.END_OBJECT -> {
                    reader.endObject()
                    return data
                }
                JsonReader.Token.NAME -> {
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {
                    throw JsonDataException("Unexpected JSON token type is detected.")
                }
            }
        }
    }

    /**
     * Reads the properties after "method" until it finds "attribute", and stops right after
     * reading it so the caller's loop skips the rest. It returns null when the object ends first
     * or the attribute adapter yields null, and the caller maps null to DirectPayment. readCabCard
     * and readBilling follow the same pattern.
     */
    private fun readCreditCard(reader: JsonReader): DefaultPaymentData.CreditCard? {
        var value: DefaultPaymentData.Attribute.CreditCardAttribute? = null
        while (reader.peek() != JsonReader.Token.END_OBJECT) {
            when (reader.nextName()) {
                "attribute" -> {
                    value = creditCardAttributeAdapter.fromJson(reader)
                    break
                }
                else -> reader.skipValue()
            }
        }

        return if (value != null) DefaultPaymentData.CreditCard(value) else null
    }

    private fun readCabCard(reader: JsonReader): DefaultPaymentData.CABCard? {
        var value: DefaultPaymentData.Attribute.CABCardAttribute? = null
        while (reader.peek() != JsonReader.Token.END_OBJECT) {
            when (reader.nextName()) {
                "attribute" -> {
                    value = cabCardAttributeAdapter.fromJson(reader)
                    break
                }
                else -> reader.skipValue()
            }
        }

        return if (value != null) DefaultPaymentData.CABCard(value) else null
    }

    private fun readBilling(reader: JsonReader): DefaultPaymentData.Billing? {
        var value: DefaultPaymentData.Attribute.BillingAttribute? = null
        while (reader.peek() != JsonReader.Token.END_OBJECT) {
            when (reader.nextName()) {
                "attribute" -> {
                    value = billingAttributeAdapter.fromJson(reader)
                    break
                }
                else -> reader.skipValue()
            }
        }

        return if (value != null) DefaultPaymentData.Billing(value) else null
    }

    @ToJson
    override fun toJson(writer: JsonWriter, value: DefaultPaymentData?) {
        // A null value fails with IllegalStateException before anything is written.
        checkNotNull(value)

        writer.beginObject()
        writer.name("method")
        writer.value(value.paymentType)

        // DirectPayment and ApplePay carry no details, so their object holds only "method".
        // fromJson rebuilds the same kind only if paymentType produces one of the strings it
        // matches.
        when (value) {
            DefaultPaymentData.DirectPayment, DefaultPaymentData.ApplePay -> Unit
            is DefaultPaymentData.CreditCard -> {
                writer.name("attribute")
                creditCardAttributeAdapter.toJson(writer, value.attribute)
            }
            is DefaultPaymentData.CABCard -> {
                writer.name("attribute")
                cabCardAttributeAdapter.toJson(writer, value.attribute)
            }
            is DefaultPaymentData.Billing -> {
                writer.name("attribute")
                billingAttributeAdapter.toJson(writer, value.attribute)
            }
        }

        writer.endObject()
    }
}
