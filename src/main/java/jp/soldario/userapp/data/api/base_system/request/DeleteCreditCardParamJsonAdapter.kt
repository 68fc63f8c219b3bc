/*
 * Reads and writes DeleteCreditCardParam as a flat JSON object whose two values are handled by
 * adapters taken from the supplied Moshi instance. fromJson walks the object once, matching each
 * key against options by index and keeping results in nullable locals. It builds the object only
 * after endObject, so a missing key is reported after the whole object has been consumed. toJson
 * writes the same two keys in a fixed order.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

/**
 * Moshi adapter for DeleteCreditCardParam: both appKey and zenmedexKaiinId are required and must not
 * be null, and unknown keys are ignored.
 */
class DeleteCreditCardParamJsonAdapter(moshi: Moshi) : JsonAdapter<DeleteCreditCardParam>() {
    /**
     * The position of each name here is the index selectName returns, so the branches 0 and 1 in
     * fromJson must stay in this order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("appKey", "zenmedexKaiinId")

    private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java, emptySet(), "appKey")

    private val zenmedexKaiinIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "zenmedexKaiinId")

    override fun fromJson(reader: JsonReader): DeleteCreditCardParam {
        var appKey: AppKey? = null
        var zenmedexKaiinId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // If a key appears twice, each occurrence is parsed and the last value wins.
                0 -> appKey = this.appKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey", "appKey", reader)
                1 -> zenmedexKaiinId = this.zenmedexKaiinIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zenmedexKaiinId", "zenmedexKaiinId", reader)
                -1 -> {
                    // selectName returns -1 without consuming the name, so both the name and its
                    // value must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeleteCreditCardParam(
            appKey ?: throw Util.missingProperty("appKey", "appKey", reader),
            zenmedexKaiinId ?: throw Util.missingProperty("zenmedexKaiinId", "zenmedexKaiinId", reader)
        )
    }

    /**
     * Writes appKey first, then zenmedexKaiinId; a null value throws here rather than writing JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: DeleteCreditCardParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("appKey")
            this.appKeyAdapter.toJson(writer, value_.appKey)
            writer.name("zenmedexKaiinId")
            this.zenmedexKaiinIdAdapter.toJson(writer, value_.zenmedexKaiinId)
            writer.endObject()
            return
        }
    }

    /**
     * 43 is only the initial capacity of the StringBuilder; the text is always
     * GeneratedJsonAdapter(DeleteCreditCardParam).
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DeleteCreditCardParam").append(')')
    }
}
