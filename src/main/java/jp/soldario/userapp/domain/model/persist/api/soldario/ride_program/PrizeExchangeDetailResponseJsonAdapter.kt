/*
 * Converts a PrizeExchangeDetailResponse to and from a JSON object with five keys, using one
 * shared String adapter and one Boolean adapter. Unlike the prize adapters, fromJson accepts a
 * JSON null for any key: it records the key as seen and assigns null. Keys that never appear leave
 * the constructor's value untouched. toJson passes all five names to the writer in the options
 * order, whether or not the values are null.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.ride_program

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrizeExchangeDetailResponseJsonAdapter(moshi: Moshi)
    : JsonAdapter<PrizeExchangeDetailResponse>() {

    private val options: Options = Options.of("code", "expire_datetime", "is_append_user_info_query", "selected_type", "url")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    /**
     * Boolean::class.javaObjectType asks for the boxed java.lang.Boolean adapter, which Moshi
     * makes null-tolerant, so a JSON null reads as null instead of failing as the primitive
     * boolean adapter would.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAppendUserInfoQuery")

    override fun fromJson(reader: JsonReader): PrizeExchangeDetailResponse {
        var code: String? = null
        var expireDatetime: String? = null
        var isAppendUserInfoQuery: Boolean? = null
        var selectedType: String? = null
        var url: String? = null
        reader.beginObject()
        // Track which keys were present so absent ones keep the object's defaults
        var codeSet = false
        var expireDatetimeSet = false
        var isAppendUserInfoQuerySet = false
        var selectedTypeSet = false
        var urlSet = false
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so {"url":"a","url":"b"} ends with url
            // "b".
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    codeSet = true
                }
                1 -> {
                    expireDatetime = stringAdapter.fromJson(reader)
                    expireDatetimeSet = true
                }
                2 -> {
                    isAppendUserInfoQuery = booleanAdapter.fromJson(reader)
                    isAppendUserInfoQuerySet = true
                }
                3 -> {
                    selectedType = stringAdapter.fromJson(reader)
                    selectedTypeSet = true
                }
                4 -> {
                    url = stringAdapter.fromJson(reader)
                    urlSet = true
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName consumes it and
                    // skipValue then discards the whole value, including a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property of a new instance already starts at null, so a key sent as JSON null and
        // an absent key give the same result; the flags matter only if a property gets a non-null
        // initial value.
        return PrizeExchangeDetailResponse().apply {
            if (codeSet) { this.code = code }
            if (expireDatetimeSet) { this.expireDatetime = expireDatetime }
            if (isAppendUserInfoQuerySet) { this.isAppendUserInfoQuery = isAppendUserInfoQuery }
            if (selectedTypeSet) { this.selectedType = selectedType }
            if (urlSet) { this.url = url }
        }
    }

    override fun toJson(writer: JsonWriter, value: PrizeExchangeDetailResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("code")
            stringAdapter.toJson(writer, value.code)
            writer.name("expire_datetime")
            stringAdapter.toJson(writer, value.expireDatetime)
            writer.name("is_append_user_info_query")
            booleanAdapter.toJson(writer, value.isAppendUserInfoQuery)
            writer.name("selected_type")
            stringAdapter.toJson(writer, value.selectedType)
            writer.name("url")
            stringAdapter.toJson(writer, value.url)
            writer.endObject()
        }
    }

    /**
     * Capacity 49 is the exact length: 48 for the prefix with the type name and 1 for the
     * parenthesis.
     */
    override fun toString(): String {
        val sb = StringBuilder(49)
        sb.append("GeneratedJsonAdapter(PrizeExchangeDetailResponse").append(')')
        return sb.toString()
    }
}
