/*
 * Reads and writes UpdatePhoneNumberRequestParam.Body as a flat JSON object with four string keys,
 * and one String adapter from the Moshi instance serves all four fields. fromJson accepts the keys
 * in any order and ignores extra ones, but each of the four must be present and non-null before
 * the Body is built. toJson writes them in the fixed order appKey, phoneCountryCode, phoneNumber,
 * languageCode.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class UpdatePhoneNumberRequestParam_BodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdatePhoneNumberRequestParam.Body>() {

    /**
     * selectName returns the position in this list, and the when branches in fromJson depend on
     * it: 0 is appKey, 1 phoneCountryCode, 2 phoneNumber and 3 languageCode. Reordering one
     * without the other would store values in the wrong fields.
     */
    private val options =
        JsonReader.Options.of(
            "appKey",
            "phoneCountryCode",
            "phoneNumber",
            "languageCode"
        )

    /**
     * Shared by all four fields, even though it was requested with the name "appKey".
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, setOf(), "appKey")

    override fun fromJson(reader: JsonReader): UpdatePhoneNumberRequestParam.Body {
        var appKey: String? = null
        var phoneCountryCode: String? = null
        var phoneNumber: String? = null
        var languageCode: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                0 -> {
                    // A JSON null for any of the four keys throws unexpectedNull at once, and a
                    // repeated key replaces the earlier value.
                    appKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey",
                        "appKey", reader)
                }
                1 -> {
                    phoneCountryCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneCountryCode",
                        "phoneCountryCode", reader)
                }
                2 -> {
                    phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
                        "phoneNumber", reader)
                }
                3 -> {
                    languageCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("languageCode",
                        "languageCode", reader)
                }
                -1 -> {
                    // For -1 the unknown name is still unread, so both it and its value are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // The checks run in argument order, so if appKey and phoneNumber are both missing, the
        // error reports appKey.
        return UpdatePhoneNumberRequestParam.Body(
            appKey = appKey ?: throw Util.missingProperty("appKey",
                "appKey", reader),
            phoneCountryCode = phoneCountryCode ?: throw Util.missingProperty("phoneCountryCode",
                "phoneCountryCode", reader),
            phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber",
                "phoneNumber", reader),
            languageCode = languageCode ?: throw Util.missingProperty("languageCode",
                "languageCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdatePhoneNumberRequestParam.Body?) {
        // A null Body is rejected; wrap the adapter with nullSafe() to write null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("appKey")
        stringAdapter.toJson(writer, value.appKey)
        writer.name("phoneCountryCode")
        stringAdapter.toJson(writer, value.phoneCountryCode)
        writer.name("phoneNumber")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("languageCode")
        stringAdapter.toJson(writer, value.languageCode)

        writer.endObject()
    }

    /**
     * 56 = 21 + 34 + 1, counting the dot in "UpdatePhoneNumberRequestParam.Body".
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(").append("UpdatePhoneNumberRequestParam.Body").append(')')
    }

}
