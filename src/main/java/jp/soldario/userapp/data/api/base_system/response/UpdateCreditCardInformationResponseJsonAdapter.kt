/*
 * Converts UpdateCreditCardInformationResponse to and from JSON. fromJson matches each key against
 * options to get an index, reads the value with one of four delegate adapters, and keeps it in a
 * nullable local until the object ends. The constructor call then turns absent required keys into
 * errors. toJson writes all eight properties in a fixed order through the same delegates, all of
 * which are obtained from the Moshi instance passed in.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString

class UpdateCreditCardInformationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateCreditCardInformationResponse>() {
    /**
     * Key order here fixes the indices selectName returns: zenmedexKaiinId is 0 and updateDate is
     * 7, so reordering or inserting a name means renumbering every when branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("zenmedexKaiinId",
            "cabKaiinId",
            "cardBrand",
            "maskedCardNo",
            "cardExp",
            "description",
            "isDefault",
            "updateDate")

    /**
     * Nullable String adapter, shared by zenmedexKaiinId, cabKaiinId and description.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "zenmedexKaiinId")

    /**
     * Non-null String delegate that also serves maskedCardNo and cardExp; the checks after each
     * read reject a null result.
     */
    private val cardBrandAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cardBrand")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "isDefault")

    private val dateTimeStringAdapter: JsonAdapter<BaseSystemDateTimeString> =
            moshi.adapter(BaseSystemDateTimeString::class.java, emptySet(), "updateDate")

    /**
     * Keys may arrive in any order, a repeated key overwrites the earlier value, and unknown keys
     * are skipped.
     */
    override fun fromJson(reader: JsonReader): UpdateCreditCardInformationResponse {
        // Null here means not seen yet; for the three optional strings it is also the final value
        // when the key is absent.
        var zenmedexKaiinId: String? = null
        var cabKaiinId: String? = null
        var cardBrand: String? = null
        var maskedCardNo: String? = null
        var cardExp: String? = null
        var description: String? = null
        var isDefault: Boolean? = null
        var updateDate: BaseSystemDateTimeString? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> zenmedexKaiinId = stringAdapter.fromJson(reader)
                1 -> cabKaiinId = stringAdapter.fromJson(reader)
                2 -> {
                    cardBrand = cardBrandAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails at once with
                    // unexpectedNull, naming the property and reader path, before the rest of the
                    // object is read.
                    if (cardBrand == null) {
                        throw unexpectedNull("cardBrand", "cardBrand", reader)
                    }
                }
                3 -> {
                    maskedCardNo = cardBrandAdapter.fromJson(reader)
                    if (maskedCardNo == null) {
                        throw unexpectedNull("maskedCardNo", "maskedCardNo", reader)
                    }
                }
                4 -> {
                    cardExp = cardBrandAdapter.fromJson(reader)
                    if (cardExp == null) {
                        throw unexpectedNull("cardExp", "cardExp", reader)
                    }
                }
                5 -> description = stringAdapter.fromJson(reader)
                6 -> {
                    isDefault = booleanAdapter.fromJson(reader)
                    if (isDefault == null) {
                        throw unexpectedNull("isDefault", "isDefault", reader)
                    }
                }
                7 -> {
                    updateDate = dateTimeStringAdapter.fromJson(reader)
                    if (updateDate == null) {
                        throw unexpectedNull("updateDate", "updateDate", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed as well, or the next selectName would land on it
                    // instead of on a key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in order, so for input holding only cardBrand the first
        // missingProperty thrown is for maskedCardNo.
        return UpdateCreditCardInformationResponse(
                zenmedexKaiinId = zenmedexKaiinId,
                cabKaiinId = cabKaiinId,
                cardBrand = cardBrand ?: throw missingProperty("cardBrand", "cardBrand", reader),
                maskedCardNo = maskedCardNo ?: throw missingProperty("maskedCardNo", "maskedCardNo",
                        reader),
                cardExp = cardExp ?: throw missingProperty("cardExp", "cardExp", reader),
                description = description,
                isDefault = isDefault ?: throw missingProperty("isDefault", "isDefault", reader),
                updateDate = updateDate ?: throw missingProperty("updateDate", "updateDate", reader)
        )
    }

    /**
     * A null top-level value is refused rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateCreditCardInformationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, including optional ones holding null; whether those appear depends
        // on the writer's serializeNulls setting.
        writer.name("zenmedexKaiinId")
        stringAdapter.toJson(writer, value_.zenmedexKaiinId)
        writer.name("cabKaiinId")
        stringAdapter.toJson(writer, value_.cabKaiinId)
        writer.name("cardBrand")
        cardBrandAdapter.toJson(writer, value_.cardBrand)
        writer.name("maskedCardNo")
        cardBrandAdapter.toJson(writer, value_.maskedCardNo)
        writer.name("cardExp")
        cardBrandAdapter.toJson(writer, value_.cardExp)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("isDefault")
        booleanAdapter.toJson(writer, value_.isDefault)
        writer.name("updateDate")
        dateTimeStringAdapter.toJson(writer, value_.updateDate)
        writer.endObject()
    }

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("UpdateCreditCardInformationResponse").append(')')
    }
}
