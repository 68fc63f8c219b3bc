/*
 * Reads and writes AddCABCardResponse as a JSON object of eight optional keys, through Moshi
 * adapters for String, CABMemberId and BaseSystemDateTimeString. fromJson stores each known key in
 * a local variable, skips unknown ones and builds the response from whatever was present, so an
 * empty object yields a response with every field null. toJson writes all eight keys in a fixed
 * order.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString
import jp.soldario.userapp.domain.model.CABMemberId

internal class AddCABCardResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddCABCardResponse>() {
    /**
     * Positions here are the selectName results handled in fromJson; cabKaiinId at index 2 feeds
     * the cabMemberId property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("zenmedexResponseCode",
            "cabResultCode", "cabKaiinId", "cardBrand", "maskedCardNo", "cardExp", "description",
            "updateDate")

    /**
     * Typed as String? and shared by all six string fields; the name argument labels only the
     * first of them.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "zenmedexResponseCode")

    private val cabMemberIdAdapter: JsonAdapter<CABMemberId?> = moshi.adapter(CABMemberId::class.java,
            emptySet(), "cabMemberId")

    private val baseSystemDateTimeStringAdapter: JsonAdapter<BaseSystemDateTimeString?> = moshi.adapter(BaseSystemDateTimeString::class.java,
            emptySet(), "updateDate")

    override fun fromJson(reader: JsonReader): AddCABCardResponse {
        var zenmedexResponseCode: String? = null
        var cabResultCode: String? = null
        var cabMemberId: CABMemberId? = null
        var cardBrand: String? = null
        var maskedCardNo: String? = null
        var cardExp: String? = null
        var description: String? = null
        var updateDate: BaseSystemDateTimeString? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // No branch checks for null, so a JSON null and an absent key both leave the field
            // null; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> zenmedexResponseCode = stringAdapter.fromJson(reader)
                1 -> cabResultCode = stringAdapter.fromJson(reader)
                2 -> cabMemberId = cabMemberIdAdapter.fromJson(reader)
                3 -> cardBrand = stringAdapter.fromJson(reader)
                4 -> maskedCardNo = stringAdapter.fromJson(reader)
                5 -> cardExp = stringAdapter.fromJson(reader)
                6 -> description = stringAdapter.fromJson(reader)
                7 -> updateDate = baseSystemDateTimeStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Unlike the required-field adapters, this never throws for missing data, because every
        // constructor argument accepts null.
        return AddCABCardResponse(
                zenmedexResponseCode = zenmedexResponseCode, cabResultCode = cabResultCode,
                cabMemberId = cabMemberId, cardBrand = cardBrand, maskedCardNo = maskedCardNo,
                cardExp = cardExp, description = description, updateDate = updateDate)
    }

    override fun toJson(writer: JsonWriter, value_: AddCABCardResponse?) {
        // Only the response object itself must be non-null; any of its fields may be null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zenmedexResponseCode")
        stringAdapter.toJson(writer, value_.zenmedexResponseCode)
        writer.name("cabResultCode")
        stringAdapter.toJson(writer, value_.cabResultCode)
        // The JSON name stays cabKaiinId on output, so a round trip restores the key that fromJson
        // reads.
        writer.name("cabKaiinId")
        cabMemberIdAdapter.toJson(writer, value_.cabMemberId)
        writer.name("cardBrand")
        stringAdapter.toJson(writer, value_.cardBrand)
        writer.name("maskedCardNo")
        stringAdapter.toJson(writer, value_.maskedCardNo)
        writer.name("cardExp")
        stringAdapter.toJson(writer, value_.cardExp)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("updateDate")
        baseSystemDateTimeStringAdapter.toJson(writer, value_.updateDate)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 40 is 21 + 18 + 1, the exact length of the text.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("AddCABCardResponse").append(')')
        }
    }
}
