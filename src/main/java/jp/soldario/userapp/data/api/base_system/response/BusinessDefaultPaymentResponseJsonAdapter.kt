/*
 * Converts a JSON object with the keys accountId, method and paymentId to and from
 * BusinessDefaultPaymentResponse. Moshi supplies the child adapters once, at construction: one
 * String adapter serves both id fields, and a BusinessDefaultPayment adapter handles method.
 * fromJson stores each value in a local nullable and builds the response only after the object
 * closes. As a result, a key given as null fails as soon as it is read, while an absent key fails
 * only at the end. toJson writes all three keys in a fixed order and rejects a null response
 * instead of writing JSON null.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.business.BusinessDefaultPayment

class BusinessDefaultPaymentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BusinessDefaultPaymentResponse>() {
    /**
     * selectName returns a position in this list, and the when branches in fromJson rely on that
     * order: accountId is 0, method is 1 and paymentId is 2. Adding or reordering a name means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountId",
            "method", "paymentId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "accountId")

    private val paymentAdapter: JsonAdapter<BusinessDefaultPayment> =
            moshi.adapter(BusinessDefaultPayment::class.java, emptySet(), "method")

    override fun toString(): String =
            "GeneratedJsonAdapter(BusinessDefaultPaymentResponse)"

    override fun fromJson(reader: JsonReader): BusinessDefaultPaymentResponse {
        var accountId: String? = null
        var method: BusinessDefaultPayment? = null
        var paymentId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value overwrites the earlier one. If the child
                // adapter yields null, a JsonDataException names the property.
                0 -> accountId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("accountId", "accountId", reader)
                1 -> method = paymentAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("method", "method", reader)
                2 -> paymentId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("paymentId", "paymentId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"accountId": "a", "method": {...}}, the loop ends with paymentId still null,
        // so the exception comes from this step rather than from inside the loop.
        return BusinessDefaultPaymentResponse(
                accountId = accountId ?: throw Util.missingProperty("accountId", "accountId", reader),
                method = method ?: throw Util.missingProperty("method", "method", reader),
                paymentId = paymentId ?: throw Util.missingProperty("paymentId", "paymentId", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: BusinessDefaultPaymentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accountId")
        stringAdapter.toJson(writer, value_.accountId)
        writer.name("method")
        paymentAdapter.toJson(writer, value_.method)
        writer.name("paymentId")
        stringAdapter.toJson(writer, value_.paymentId)
        writer.endObject()
    }
}
