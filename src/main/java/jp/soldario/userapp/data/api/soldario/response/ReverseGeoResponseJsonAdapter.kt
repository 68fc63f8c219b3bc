/*
 * Converts between ReverseGeoResponse and an object holding one required "address_list" array.
 * Each entry is handled by the List adapter that Moshi builds for ReverseGeoResponse.Address.
 * Unknown keys are skipped, and the list is wrapped only after the closing brace has been read.
 */
package jp.soldario.userapp.data.api.soldario.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ReverseGeoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReverseGeoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("address_list")

    /**
     * Resolved once per adapter instance and reused for both reading and writing.
     */
    private val addressListAdapter: JsonAdapter<List<ReverseGeoResponse.Address>> =
            moshi.adapter(newParameterizedType(List::class.java,
                    ReverseGeoResponse.Address::class.java), emptySet(), "addressList")

    override fun fromJson(reader: JsonReader): ReverseGeoResponse {
        var addressList: List<ReverseGeoResponse.Address>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array gives an empty list; a JSON null throws here rather than when the
                // object is built.
                0 -> addressList = addressListAdapter.fromJson(reader)
                        ?: throw unexpectedNull("addressList", "address_list", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is absent leaves the local null and is reported through missingProperty as
        // addressList / address_list.
        return ReverseGeoResponse(
            addressList = addressList ?: throw missingProperty("addressList", "address_list",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ReverseGeoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address_list")
        addressListAdapter.toJson(writer, value_.addressList)
        writer.endObject()
    }

    override fun toString(): String {
        // 40 = 21 for the prefix + 18 for "ReverseGeoResponse" + 1 for the parenthesis.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("ReverseGeoResponse").append(')')
        }
    }
}
