/*
 * Reads and writes PaymentQrRequestParam as a one-key JSON envelope whose only member,
 * "PaymentQR", holds the Body, and hands that member to Moshi's adapter for
 * PaymentQrRequestParam.Body. fromJson scans the object, keeps the Body and discards any other
 * key, and toJson writes the single key back.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentQrRequestParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentQrRequestParam>() {
    /**
     * Index 0 in this table is the PaymentQR key, and selectName returns -1 for any other key, so
     * the when branches must stay aligned with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PaymentQR")

    private val bodyAdapter: JsonAdapter<PaymentQrRequestParam.Body> =
            moshi.adapter(PaymentQrRequestParam.Body::class.java, emptySet(), "body")

    override fun fromJson(reader: JsonReader): PaymentQrRequestParam {
        var _reader = reader
        var body: PaymentQrRequestParam.Body? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> body = bodyAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("body", "PaymentQR", _reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // This check runs only after endObject, so a missing PaymentQR key fails with
        // missingProperty, while an explicit JSON null has already failed with unexpectedNull.
        return PaymentQrRequestParam(
                body = body ?: throw Util.missingProperty("body", "PaymentQR", _reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentQrRequestParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("PaymentQR")
        bodyAdapter.toJson(writer, value_.body)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PaymentQrRequestParam").append(')')
    }
}
