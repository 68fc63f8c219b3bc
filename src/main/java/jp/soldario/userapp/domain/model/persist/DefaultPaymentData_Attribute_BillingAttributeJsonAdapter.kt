/*
 * Moshi JSON adapter that reads and writes a BillingAttribute as an object with one string field,
 * billingPaymentId. fromJson scans the object's names against a one-entry option table and keeps
 * the last billingPaymentId it sees. It skips unknown names and fails on a null or missing value.
 * toJson writes the single field back under the same name. The string adapter and options are
 * built once in the constructor and reused on every call.
 */
package jp.soldario.userapp.domain.model.persist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

import jp.soldario.userapp.domain.model.persist.DefaultPaymentData.Attribute

class DefaultPaymentData_Attribute_BillingAttributeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Attribute.BillingAttribute>() {
    /**
     * selectName returns 0 for billingPaymentId and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(BILLING_PAYMENT_ID)

    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(), BILLING_PAYMENT_ID)

    override fun fromJson(reader: JsonReader): Attribute.BillingAttribute {
        var billingPaymentId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    billingPaymentId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(BILLING_PAYMENT_ID, BILLING_PAYMENT_ID, reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // The object is closed before the missing-field check, so its whole body is consumed
        // before a missing billingPaymentId is reported.
        reader.endObject()

        return Attribute.BillingAttribute(
            billingPaymentId = billingPaymentId
                ?: throw Util.missingProperty(BILLING_PAYMENT_ID, BILLING_PAYMENT_ID, reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Attribute.BillingAttribute?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name(BILLING_PAYMENT_ID)
        stringAdapter.toJson(writer, value_.billingPaymentId)
        writer.endObject()
    }

    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(").append("DefaultPaymentData.Attribute.BillingAttribute").append(')')
    }

    private companion object {
        private const val BILLING_PAYMENT_ID = "billingPaymentId"
    }
}
