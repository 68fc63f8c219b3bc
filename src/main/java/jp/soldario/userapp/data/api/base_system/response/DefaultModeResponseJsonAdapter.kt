/*
 * Converts between JSON objects and DefaultModeResponse with Moshi, reading the JSON key "mode"
 * into the method property and "attribute" into accountId. fromJson walks the object key by key
 * and hands each value to the DefaultMode or BusinessAccountId adapter taken from the shared Moshi
 * instance. It builds the response only after the object closes. toJson writes the same two keys
 * back in a fixed order.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.business.BusinessAccountId
import jp.soldario.userapp.domain.model.business.DefaultMode

/**
 * DefaultModeResponseクラスのJsonAdapter
 */
class DefaultModeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DefaultModeResponse>() {

    /**
     * Positions here are what selectName returns, so 0 must stay "mode" and 1 must stay
     * "attribute" to match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mode", "attribute")

    private val modeAdapter: JsonAdapter<DefaultMode> =
        moshi.adapter(DefaultMode::class.java, emptySet(), "method")

    private val accountIdAdapter: JsonAdapter<BusinessAccountId?> =
        moshi.adapter(BusinessAccountId::class.java, emptySet(), "accountId")

    override fun fromJson(reader: JsonReader): DefaultModeResponse {
        var mode: DefaultMode? = null
        var accountId: BusinessAccountId? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    mode = modeAdapter.fromJson(reader)
                    if (mode == null) {
                        // A JSON null for "mode" fails at once, because method is a required
                        // property.
                        throw Util.unexpectedNull("method", "mode", reader)
                    }
                }
                // Unlike mode, a null or absent "attribute" is accepted and leaves accountId null.
                1 -> accountId = accountIdAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "mode" key is only detected here, after the whole object has been consumed.
        return DefaultModeResponse(
            method = mode ?: throw Util.missingProperty("method", "mode", reader),
            accountId = accountId
        )
    }

    override fun toJson(writer: JsonWriter, value_: DefaultModeResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("mode")
        modeAdapter.toJson(writer, value_.method)
        writer.name("attribute")
        accountIdAdapter.toJson(writer, value_.accountId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DefaultModeResponse)"
}
