/*
 * Moshi JSON adapter converting a CreditCardAttribute to and from an object with a single string
 * field. Its JSON name and Kotlin property are both zenmeDexKaiinId, held in the constant
 * E_SCOTT_KAIIN_ID. fromJson loops over the object's names, matching them through the options
 * table and skipping everything else together with its value. toJson writes that one field. Both
 * directions share one String adapter obtained from the Moshi instance at construction.
 */
package jp.soldario.userapp.domain.model.persist

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

import jp.soldario.userapp.domain.model.persist.DefaultPaymentData.Attribute

class DefaultPaymentData_Attribute_CreditCardAttributeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Attribute.CreditCardAttribute>() {
    /**
     * Options for selectName; index 0 corresponds to zenmeDexKaiinId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(E_SCOTT_KAIIN_ID)

    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(), E_SCOTT_KAIIN_ID)

    /**
     * The reader must be positioned at the start of an object; beginObject throws otherwise.
     */
    override fun fromJson(reader: JsonReader): Attribute.CreditCardAttribute {
        var zenmeDexKaiinId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for zenmeDexKaiinId throws rather than leaving the field unset.
                    zenmeDexKaiinId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(E_SCOTT_KAIIN_ID, E_SCOTT_KAIIN_ID, reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested arrays or objects,
                    // so the next hasNext sees the following name.
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Absence of zenmeDexKaiinId is reported only here, once the object is closed; duplicates
        // keep the last value.
        return Attribute.CreditCardAttribute(
            zenmeDexKaiinId = zenmeDexKaiinId
                ?: throw Util.missingProperty(E_SCOTT_KAIIN_ID, E_SCOTT_KAIIN_ID, reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null; a nullSafe wrapper is needed to emit
     * nulls.
     */
    override fun toJson(writer: JsonWriter, value_: Attribute.CreditCardAttribute?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name(E_SCOTT_KAIIN_ID)
        stringAdapter.toJson(writer, value_.zenmeDexKaiinId)
        writer.endObject()
    }

    /**
     * 70 matches the output length: 21 + 48 + 1 characters.
     */
    override fun toString(): String = buildString(70) {
        append("GeneratedJsonAdapter(").append("DefaultPaymentData.Attribute.CreditCardAttribute").append(')')
    }

    private companion object {
        private const val E_SCOTT_KAIIN_ID = "zenmeDexKaiinId"
    }
}
