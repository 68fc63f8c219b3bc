/*
 * Moshi JSON adapter mapping a CABCardAttribute to and from an object holding one string,
 * cabKaiinId. Reading walks every name in the object. A match stores the value, a JSON null throws
 * unexpectedNull, and unknown names are skipped together with their values. After the object
 * closes, a field that never appeared throws missingProperty. Writing rejects a null value and
 * emits exactly the one field.
 */
package jp.soldario.userapp.domain.model.persist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

import jp.soldario.userapp.domain.model.persist.DefaultPaymentData.Attribute

class DefaultPaymentData_Attribute_CABCardAttributeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Attribute.CABCardAttribute>() {
    private val options: JsonReader.Options = JsonReader.Options.of(CAB_KAIIN_ID)

    /**
     * The empty annotation set means the String adapter registered on this Moshi instance, without
     * qualifiers, is the one used.
     */
    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(), CAB_KAIIN_ID)

    override fun fromJson(reader: JsonReader): Attribute.CABCardAttribute {
        var cabKaiinId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cabKaiinId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(CAB_KAIIN_ID, CAB_KAIIN_ID, reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return Attribute.CABCardAttribute(
            cabKaiinId = cabKaiinId
                ?: throw Util.missingProperty(CAB_KAIIN_ID, CAB_KAIIN_ID, reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Attribute.CABCardAttribute?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name(CAB_KAIIN_ID)
        stringAdapter.toJson(writer, value_.cabKaiinId)
        writer.endObject()
    }

    /**
     * 67 is the exact output length: 21 characters for the prefix, 45 for the type name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(67) {
        append("GeneratedJsonAdapter(").append("DefaultPaymentData.Attribute.CABCardAttribute").append(')')
    }

    private companion object {
        private const val CAB_KAIIN_ID = "cabKaiinId"
    }
}
