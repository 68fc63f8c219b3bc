/*
 * Serializes GetMessageListRequestParam.Body as {"appKey": ...}, the inner object of the
 * GetMessageList envelope. AppKey's own encoding is left to the adapter Moshi provides. Decoding
 * skips extra keys but requires appKey to be present and non-null. Encoding refuses a null Body.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

class GetMessageListRequestParam_BodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetMessageListRequestParam.Body>() {
    private val options: JsonReader.Options = JsonReader.Options.of("appKey")

    private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter<AppKey>(AppKey::class.java,
            emptySet(), "appKey")

    override fun fromJson(reader: JsonReader): GetMessageListRequestParam.Body {
        var appKey: AppKey? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "appKey", its index in options, and -1 for any other name.
            when (reader.selectName(options)) {
                0 -> {
                    appKey = appKeyAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("appKey", "appKey", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the member's value unread, so the value must be
                    // skipped as well.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetMessageListRequestParam.Body(
            appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", reader)
        )
    }

    override
    fun toJson(writer: JsonWriter, value_: GetMessageListRequestParam.Body?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appKey")
        appKeyAdapter.toJson(writer, value_.appKey)
        writer.endObject()
    }

    /**
     * 53 = 21 prefix characters + 31 for the dotted class name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("GetMessageListRequestParam.Body")
            .append(')')
    }
}
