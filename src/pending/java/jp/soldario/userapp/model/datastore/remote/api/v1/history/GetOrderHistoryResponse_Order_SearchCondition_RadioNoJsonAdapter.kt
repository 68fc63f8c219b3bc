/*
 * Converts RadioNo between a JSON object with string companyCode and radioNo keys and a RadioNo
 * instance, using one String adapter for both. fromJson matches keys through the options table in
 * any order and skips unknown ones. It assigns the values it found to a fresh default instance
 * only after the closing brace. toJson writes companyCode, then radioNo.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.history

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetOrderHistoryResponse_Order_SearchCondition_RadioNoJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetOrderHistoryResponse.Order.SearchCondition.RadioNo>() {
    /**
     * Index 0 is companyCode and 1 is radioNo, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("companyCode", "radioNo")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "companyCode")

    override fun fromJson(reader: JsonReader): GetOrderHistoryResponse.Order.SearchCondition.RadioNo {
        reader.beginObject()
        var companyCode: String? = null
        var radioNo: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each key accepts only a non-null string; a JSON null throws via
                // Util.unexpectedNull with the field name and reader path.
                0 -> companyCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("companyCode", "companyCode", reader)
                1 -> radioNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("radioNo", "radioNo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetOrderHistoryResponse.Order.SearchCondition.RadioNo().apply {
            // Absent keys keep the constructor defaults; duplicate keys leave the last value read.
            this.companyCode = companyCode ?: this.companyCode
            this.radioNo = radioNo ?: this.radioNo
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetOrderHistoryResponse.Order.SearchCondition.RadioNo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("companyCode")
        stringAdapter.toJson(writer, value_.companyCode)

        writer.name("radioNo")
        stringAdapter.toJson(writer, value_.radioNo)

        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 75 fits the label exactly: 21 prefix characters, the 53-character type name and
        // the closing parenthesis.
        return buildString(75) {
            append("GeneratedJsonAdapter(").append("GetOrderHistoryResponse.Order.SearchCondition.RadioNo").append(')')
        }
    }
}
