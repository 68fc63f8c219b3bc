/*
 * Converts BodyAddCABCardResponse to and from JSON objects with Moshi. fromJson walks the object's
 * keys, uses each key's index in a fixed option list to pick the field to fill, and builds the
 * object after the closing brace. toJson writes all eight fields back under the same names. No
 * field is required, so any subset of keys, even an empty object, decodes without error.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import jp.soldario.userapp.domain.model.persist.api.BaseSystemDateTimeString

class BodyAddCABCardResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BodyAddCABCardResponse>() {
    /**
     * Positions 0 to 7 must match the when branches in fromJson; swapping two names here would put
     * values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("zenmedexResponseCode",
        "cabResultCode", "cabKaiinId", "cardBrand", "maskedCardNo", "cardExp", "description", "updateDate")

    /**
     * One string adapter serves all seven string fields, even though it is requested under the
     * zenmedexResponseCode name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "zenmedexResponseCode")

    private val nullableBaseSystemDateTimeStringAdapter: JsonAdapter<BaseSystemDateTimeString?> =
        moshi.adapter(BaseSystemDateTimeString::class.java, emptySet(), "updateDate")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): BodyAddCABCardResponse {
        // Every local starts as null, so a key absent from the JSON leaves its field null in the
        // result.
        var zenmedexResponseCode: String? = null
        var cabResultCode: String? = null
        var cabKaiinId: String? = null
        var cardBrand: String? = null
        var maskedCardNo: String? = null
        var cardExp: String? = null
        var description: String? = null
        var updateDate: BaseSystemDateTimeString? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"cardBrand":"X","extra":1}, cardBrand matches index 3 and is set, extra returns
            // -1 and is skipped, and the other seven fields stay null.
            when (reader.selectName(options)) {
                0 -> zenmedexResponseCode = nullableStringAdapter.fromJson(reader)
                1 -> cabResultCode = nullableStringAdapter.fromJson(reader)
                2 -> cabKaiinId = nullableStringAdapter.fromJson(reader)
                3 -> cardBrand = nullableStringAdapter.fromJson(reader)
                4 -> maskedCardNo = nullableStringAdapter.fromJson(reader)
                5 -> cardExp = nullableStringAdapter.fromJson(reader)
                6 -> description = nullableStringAdapter.fromJson(reader)
                7 -> updateDate = nullableBaseSystemDateTimeStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BodyAddCABCardResponse(
            zenmedexResponseCode = zenmedexResponseCode,
            cabResultCode = cabResultCode,
            cabKaiinId = cabKaiinId,
            cardBrand = cardBrand,
            maskedCardNo = maskedCardNo,
            cardExp = cardExp,
            description = description,
            updateDate = updateDate)
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: BodyAddCABCardResponse?
    ) {
        if (value_ == null) {
            // A null object is refused with an exception instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zenmedexResponseCode")
        nullableStringAdapter.toJson(writer, value_.zenmedexResponseCode)
        writer.name("cabResultCode")
        nullableStringAdapter.toJson(writer, value_.cabResultCode)
        writer.name("cabKaiinId")
        nullableStringAdapter.toJson(writer, value_.cabKaiinId)
        writer.name("cardBrand")
        nullableStringAdapter.toJson(writer, value_.cardBrand)
        writer.name("maskedCardNo")
        nullableStringAdapter.toJson(writer, value_.maskedCardNo)
        writer.name("cardExp")
        nullableStringAdapter.toJson(writer, value_.cardExp)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("updateDate")
        nullableBaseSystemDateTimeStringAdapter.toJson(writer, value_.updateDate)
        writer.endObject()
    }

    /**
     * Capacity 44 is exactly the 21-character prefix, the 22-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("BodyAddCABCardResponse").append(')')
    }
}
