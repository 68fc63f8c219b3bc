/*
 * Reads and writes GetTextHistoryParam as a JSON object with the keys appKey, languageCode,
 * minSendDate and orderNo. Unknown keys are skipped, and each known value is first decoded into a
 * local. Only after the object closes is a fresh instance built; its defaults fill any key that
 * never appeared, and then all four properties are assigned. The three string properties refuse
 * JSON null, while minSendDate accepts it.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.message

import java.util.Date

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class GetTextHistoryRequestParam_GetTextHistoryParamJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetTextHistoryRequestParam.GetTextHistoryParam>() {
    /**
     * The order here fixes the indexes matched below: appKey 0, languageCode 1, minSendDate 2,
     * orderNo 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("appKey", "languageCode", "minSendDate", "orderNo")

    /**
     * One string adapter is shared by appKey, languageCode and orderNo.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "appKey")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "minSendDate")

    override fun fromJson(reader: JsonReader): GetTextHistoryRequestParam.GetTextHistoryParam {
        reader.beginObject()
        var appKey: String? = null
        var languageCode: String? = null
        var orderNo: String? = null
        var minSendDate: Date? = null
        // Only bit 0x4, for minSendDate, is used. The string fields need no bit, because a present
        // null has already thrown, so a null after the loop means the key was absent.
        var mask: Int = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    appKey = stringAdapter.fromJson(reader)
                    // A JSON null for a non-null String property becomes a JsonDataException that
                    // names the property.
                    if (appKey == null) {
                        val exception: JsonDataException =
                            Util.unexpectedNull("appKey", "appKey",
                                    reader)
                        throw exception
                    }
                }
                1 -> {
                    languageCode = stringAdapter.fromJson(reader)
                    if (languageCode == null) {
                        val exception: JsonDataException =
                            Util.unexpectedNull("languageCode", "languageCode",
                                    reader)
                        throw exception
                    }
                }
                2 -> {
                    minSendDate = nullableDateAdapter.fromJson(reader)
                    mask = mask or 0x4
                }
                3 -> {
                    orderNo = stringAdapter.fromJson(reader)
                    if (orderNo == null) {
                        val exception: JsonDataException =
                            Util.unexpectedNull("orderNo", "orderNo",
                                    reader)
                        throw exception
                    }
                }
            }
        }
        reader.endObject()
        val result: GetTextHistoryRequestParam.GetTextHistoryParam =
            GetTextHistoryRequestParam.GetTextHistoryParam()
        // For example, {"orderNo":"A1"} yields appKey "", languageCode "ja", minSendDate null and
        // orderNo "A1".
        if (appKey == null) {
            appKey = result.appKey
        }

        if (languageCode == null) {
            languageCode = result.languageCode
        }

        // An explicit null date sets the bit and stays null; an absent date takes the instance
        // default, which is also null.
        if (mask and 0x4 == 0) {
            minSendDate = result.minSendDate
        }

        if (orderNo == null) {
            orderNo = result.orderNo
        }

        result.appKey = appKey
        result.languageCode = languageCode
        result.minSendDate = minSendDate
        result.orderNo = orderNo
        return result
    }

    override fun toJson(writer: JsonWriter, value_: GetTextHistoryRequestParam.GetTextHistoryParam?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written in a fixed order, and the date key is included even when its
        // value is null.
        writer.beginObject()
        writer.name("appKey")
        stringAdapter.toJson(writer, value_.appKey)
        writer.name("languageCode")
        stringAdapter.toJson(writer, value_.languageCode)
        writer.name("minSendDate")
        nullableDateAdapter.toJson(writer, value_.minSendDate)
        writer.name("orderNo")
        stringAdapter.toJson(writer, value_.orderNo)
        writer.endObject()
    }

    override fun toString(): String = buildString(68) {
        append("GeneratedJsonAdapter(")
        append("GetTextHistoryRequestParam.GetTextHistoryParam")
        append(')')
    }
}
