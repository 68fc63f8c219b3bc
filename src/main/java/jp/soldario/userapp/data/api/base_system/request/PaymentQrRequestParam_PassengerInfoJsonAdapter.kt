/*
 * Maps PaymentQrRequestParam.PassengerInfo to and from a JSON object with five keys.
 * passengerName, phoneCountryCode and tel are required Strings read through one shared adapter,
 * while email and gender are optional and may be absent or null. Reading keeps only the keys it
 * recognises and checks the required ones after the object closes. Writing emits all five names in
 * a fixed order.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentQrRequestParam_PassengerInfoJsonAdapter(moshi: Moshi) :
        JsonAdapter<PaymentQrRequestParam.PassengerInfo>() {
    /**
     * The index order 0 to 4 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("passengerName",
            "phoneCountryCode", "tel", "email", "gender")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "passengerName")

    private val emailAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "email")

    /**
     * Asking for the boxed Integer type gives an adapter that accepts JSON null, which the Int?
     * type of gender needs.
     */
    private val genderAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "gender")

    override fun fromJson(reader: JsonReader): PaymentQrRequestParam.PassengerInfo {
        var _reader = reader
        var passengerName: String? = null
        var phoneCountryCode: String? = null
        var tel: String? = null
        var email: String? = null
        var gender: Int? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // A JSON null for any of the three required fields, for example "tel": null,
                // throws unexpectedNull at once instead of waiting for the missing-property check.
                0 -> passengerName = stringAdapter.fromJson(_reader)
                        ?: throw Util.unexpectedNull("passengerName", "passengerName", _reader)
                1 -> phoneCountryCode = stringAdapter.fromJson(_reader)
                        ?: throw Util.unexpectedNull("phoneCountryCode", "phoneCountryCode", _reader)
                2 -> tel = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("tel", "tel",
                        _reader)
                3 -> email = emailAdapter.fromJson(_reader)
                4 -> gender = genderAdapter.fromJson(_reader)
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // This runs after endObject, so a required key that never appeared throws missingProperty.
        // For example, an object holding only passengerName and tel fails for phoneCountryCode.
        return PaymentQrRequestParam.PassengerInfo(
                passengerName = passengerName ?: throw Util.missingProperty("passengerName",
                        "passengerName", _reader),
                phoneCountryCode = phoneCountryCode ?: throw Util.missingProperty("phoneCountryCode",
                        "phoneCountryCode", _reader),
                tel = tel ?: throw Util.missingProperty("tel", "tel", _reader),
                email = email,
                gender = gender
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentQrRequestParam.PassengerInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("passengerName")
        stringAdapter.toJson(writer, value_.passengerName)
        writer.name("phoneCountryCode")
        stringAdapter.toJson(writer, value_.phoneCountryCode)
        writer.name("tel")
        stringAdapter.toJson(writer, value_.tel)
        // email and gender are written even when they are null, and whether a null stays in the
        // output depends on the writer's serializeNulls setting.
        writer.name("email")
        emailAdapter.toJson(writer, value_.email)
        writer.name("gender")
        genderAdapter.toJson(writer, value_.gender)
        writer.endObject()
    }

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("PaymentQrRequestParam.PassengerInfo").append(')')
    }
}
