/*
 * Maps one address_list entry, an object with "address" and "language" keys, to
 * ReverseGeoResponse.Address and back. Both keys are required. fromJson keeps each value in a
 * nullable local and skips any other key. Once the object closes, it throws missingProperty for
 * whichever key is still unset. How a language value is spelled in JSON depends on the adapter
 * Moshi supplies for LanguageCode.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

class ReverseGeoResponse_AddressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReverseGeoResponse.Address>() {
    private val options: JsonReader.Options = JsonReader.Options.of("address", "language")

    private val addressAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "address")

    /**
     * A language value that the LanguageCode adapter cannot read fails this entry, and since the
     * error propagates through the list adapter, it fails the whole response as well.
     */
    private val languageAdapter: JsonAdapter<LanguageCode> = moshi.adapter(LanguageCode::class.java,
            emptySet(), "language")

    override fun fromJson(reader: JsonReader): ReverseGeoResponse.Address {
        var address: String? = null
        var language: LanguageCode? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The JSON order of address and language does not matter, and a repeated key
                // overwrites the earlier value.
                0 -> address = addressAdapter.fromJson(reader) ?: throw unexpectedNull("address",
                        "address", reader)
                1 -> language =
                        languageAdapter.fromJson(reader) ?: throw unexpectedNull("language",
                                "language", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both keys are missing, address is reported, because it is checked first.
        return ReverseGeoResponse.Address(
            address = address ?: throw missingProperty("address", "address", reader),
            language = language ?: throw missingProperty("language", "language", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReverseGeoResponse.Address?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Always writes address and then language, since the data class holds only non-null
        // values.
        writer.beginObject()
        writer.name("address")
        addressAdapter.toJson(writer, value_.address)
        writer.name("language")
        languageAdapter.toJson(writer, value_.language)
        writer.endObject()
    }

    override fun toString(): String {
        // 48 = 21 + 26 + 1, with the nested name written out as "ReverseGeoResponse.Address".
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("ReverseGeoResponse.Address").append(')')
        }
    }
}
