/*
 * Converts BodyUpdateCreditCardInformationResponse to and from JSON with Moshi. Reading walks the
 * object once. It matches each key against options by index and hands the value to one of four
 * delegate adapters, which are obtained from the Moshi instance at construction. Required fields
 * are checked twice: an explicit JSON null raises unexpectedNull while reading, and a key that
 * never appeared raises missingProperty after the object closes. Writing emits all eight keys in
 * the same order as options.
 */
package jp.soldario.userapp.model.datastore.remote.api.v1.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.io.IOException

import jp.soldario.userapp.domain.model.persist.api.BaseSystemDateTimeString

class BodyUpdateCreditCardInformationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BodyUpdateCreditCardInformationResponse>() {
    /**
     * The key order here fixes the indexes 0 to 7 matched in fromJson, so reordering or inserting
     * a name without renumbering the when branches would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("zenmedexKaiinId", "cabKaiinId", "cardBrand", "maskedCardNo", "cardExp", "description", "isDefault", "updateDate")

    /**
     * Shared by zenmedexKaiinId, cabKaiinId and description, the three fields allowed to stay
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "zenmedexKaiinId")

    /**
     * Shared by cardBrand, maskedCardNo and cardExp; fromJson still checks each result for null
     * before accepting it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cardBrand")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isDefault")

    /**
     * updateDate is parsed by whatever adapter Moshi resolves for BaseSystemDateTimeString, so the
     * accepted format is decided there, not here.
     */
    private val baseSystemDateTimeStringAdapter: JsonAdapter<BaseSystemDateTimeString> = moshi.adapter(BaseSystemDateTimeString::class.java, emptySet(), "updateDate")

    /**
     * Reads exactly one JSON object and either returns a fully built value or throws; despite the
     * nullable return type it never returns null.
     */
    override fun fromJson(reader: JsonReader): BodyUpdateCreditCardInformationResponse? {
        reader.beginObject()

        // Each local starts null so that, after the loop, null means the key was absent; a key
        // repeated in the input simply overwrites the earlier value.
        var zenmedexKaiinId: String? = null
        var cabKaiinId: String? = null
        var cardBrand: String? = null
        var maskedCardNo: String? = null
        var cardExp: String? = null
        var description: String? = null
        var isDefault: Boolean? = null
        var updateDate: BaseSystemDateTimeString? = null
        while (reader.hasNext()) {
            // selectName gives the key's position in options, or -1 when the key is not listed, in
            // which case the name is left unread.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so extra server
                    // fields are ignored instead of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
                // Nullable fields accept an explicit JSON null and stay null when absent.
                0 -> zenmedexKaiinId = nullableStringAdapter.fromJson(reader)
                1 -> cabKaiinId = nullableStringAdapter.fromJson(reader)
                2 -> {
                    cardBrand = stringAdapter.fromJson(reader)
                    // An explicit null for a required field fails at once, naming the field,
                    // before the remaining keys are read.
                    if (cardBrand == null) {
                        throw Util.unexpectedNull("cardBrand", "cardBrand", reader)
                    }
                }
                3 -> {
                    maskedCardNo = stringAdapter.fromJson(reader)
                    if (maskedCardNo == null) {
                        throw Util.unexpectedNull("maskedCardNo", "maskedCardNo", reader)
                    }
                }
                4 -> {
                    cardExp = stringAdapter.fromJson(reader)
                    if (cardExp == null) {
                        throw Util.unexpectedNull("cardExp", "cardExp", reader)
                    }
                }
                5 -> description = nullableStringAdapter.fromJson(reader)
                6 -> {
                    isDefault = booleanAdapter.fromJson(reader)
                    if (isDefault == null) {
                        throw Util.unexpectedNull("isDefault", "isDefault", reader)
                    }
                }
                7 -> {
                    updateDate = baseSystemDateTimeStringAdapter.fromJson(reader)
                    if (updateDate == null) {
                        throw Util.unexpectedNull("updateDate", "updateDate", reader)
                    }
                }
            }
        }
        // The absence checks run only after the closing brace, in this fixed order. For example,
        // {"cardBrand":"X"} is consumed whole and then fails at maskedCardNo, the first unmet
        // check.
        reader.endObject()
        if (cardBrand == null) {
            throw Util.missingProperty("cardBrand", "cardBrand", reader)
        }
        if (maskedCardNo == null) {
            throw Util.missingProperty("maskedCardNo", "maskedCardNo", reader)
        }
        if (cardExp == null) {
            throw Util.missingProperty("cardExp", "cardExp", reader)
        }
        if (isDefault == null) {
            throw Util.missingProperty("isDefault", "isDefault", reader)
        }
        if (updateDate == null) {
            throw Util.missingProperty("updateDate", "updateDate", reader)
        }
        // After the checks above, every required local is smart-cast to non-null for the
        // constructor.
        return BodyUpdateCreditCardInformationResponse(
                zenmedexKaiinId,
                cabKaiinId,
                cardBrand,
                maskedCardNo,
                cardExp,
                description,
                isDefault,
                updateDate)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: BodyUpdateCreditCardInformationResponse?) {
        // A null value is rejected rather than written; writing JSON null needs a nullSafe
        // wrapper, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property name is written, nullable ones included; a null field is passed on to
        // nullableStringAdapter unchanged.
        writer.beginObject()
        writer.name("zenmedexKaiinId")
        nullableStringAdapter.toJson(writer, value_.zenmedexKaiinId)
        writer.name("cabKaiinId")
        nullableStringAdapter.toJson(writer, value_.cabKaiinId)
        writer.name("cardBrand")
        stringAdapter.toJson(writer, value_.cardBrand)
        writer.name("maskedCardNo")
        stringAdapter.toJson(writer, value_.maskedCardNo)
        writer.name("cardExp")
        stringAdapter.toJson(writer, value_.cardExp)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("isDefault")
        booleanAdapter.toJson(writer, value_.isDefault)
        writer.name("updateDate")
        baseSystemDateTimeStringAdapter.toJson(writer, value_.updateDate)
        writer.endObject()
    }

    /**
     * Names the target type so the adapter can be recognised when printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "BodyUpdateCreditCardInformationResponse" + ")"
    }
}
