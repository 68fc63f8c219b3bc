/*
 * Moshi adapter for the nested card fields. Reading stores each recognised key in a nullable
 * local, rejects an explicit JSON null with Util.unexpectedNull, and skips unknown keys. It then
 * builds a new object and overwrites only the fields that were present. Writing always emits all
 * four keys in the fixed order appKey, description, zenmedexToken, isDefault.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddCreditCardRequestParam_AddCreditCardParamJsonAdapter(moshi: Moshi) : JsonAdapter<AddCreditCardRequestParam.AddCreditCardParam>() {
    /**
     * The position of each name here is the index the when branches below match on, so reordering
     * this list changes which field each branch fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appKey", "description", "zenmedexToken", "isDefault")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "appKey")

    /**
     * Uses the primitive boolean type, so the adapter never yields null for a present value.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isDefault")

    override fun fromJson(reader: JsonReader): AddCreditCardRequestParam.AddCreditCardParam {
        var appKey: String? = null
        var description: String? = null
        var zenmedexToken: String? = null
        var isDefault: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null throws JsonDataException; a repeated key keeps the last
                    // value read.
                    appKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("appKey", "appKey", reader)
                }
                1 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                }
                2 -> {
                    zenmedexToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zenmedexToken", "zenmedexToken", reader)
                }
                3 -> {
                    isDefault = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefault", "isDefault", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName must come before skipValue so the reader stays aligned on the next
                    // name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"appKey":"k","isDefault":true} yields appKey "k" and isDefault true, while
        // description and zenmedexToken keep their declared defaults.
        return AddCreditCardRequestParam.AddCreditCardParam().apply {
            this.appKey = appKey ?: this.appKey
            this.description = description ?: this.description
            this.zenmedexToken = zenmedexToken ?: this.zenmedexToken
            this.isDefault = isDefault ?: this.isDefault
        }
    }

    override fun toJson(writer: JsonWriter, value: AddCreditCardRequestParam.AddCreditCardParam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appKey")
        stringAdapter.toJson(writer, value.appKey)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("zenmedexToken")
        stringAdapter.toJson(writer, value.zenmedexToken)
        writer.name("isDefault")
        // isDefault is always written as a JSON boolean, because the property is a non-null
        // Boolean.
        booleanAdapter.toJson(writer, value.isDefault)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"AddCreditCardRequestParam.AddCreditCardParam"})"
    }
}
