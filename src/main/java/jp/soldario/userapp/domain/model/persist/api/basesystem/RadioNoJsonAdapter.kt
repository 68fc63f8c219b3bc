/*
 * Converts a RadioNo to and from a JSON object with the string keys "companyCode" and "radioNo". A
 * single String adapter from Moshi serves both fields in both directions. fromJson reads the keys
 * in any order, skips unknown ones and lets a repeated key overwrite the earlier value. Each field
 * must be present and non-null. toJson throws on a null RadioNo and otherwise writes companyCode
 * before radioNo.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

/**
 * 無線番号 情報 を JSONフォーマット と インスタンス の間で変換します。
 */
class RadioNoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RadioNo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("companyCode", "radioNo")
    /**
     * Both fields have type String, so this one adapter is used for companyCode and radioNo alike,
     * despite the name passed here.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "companyCode")

    override fun fromJson(reader: JsonReader): RadioNo {
        reader.beginObject()

        var companyCode: String? = null
        var radioNo: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> companyCode = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "companyCode", "companyCode", reader)
                // A JSON null for radioNo throws here, before the rest of the object is read.
                1 -> radioNo = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "radioNo", "radioNo", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return RadioNo(
                companyCode = companyCode ?: throw missingProperty(
                        "companyCode", "companyCode", reader),
                radioNo = radioNo ?: throw missingProperty("radioNo", "radioNo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RadioNo?) {
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("companyCode")
        stringAdapter.toJson(writer, value.companyCode)

        writer.name("radioNo")
        stringAdapter.toJson(writer, value.radioNo)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RadioNo)"
}
