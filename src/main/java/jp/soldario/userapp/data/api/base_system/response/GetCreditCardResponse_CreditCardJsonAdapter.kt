/*
 * Converts one credit-card JSON object to GetCreditCardResponse.CreditCard and back. Each key in
 * options has a field adapter fetched from Moshi at construction. fromJson fills one local per key
 * by the key's index and then checks the required values while building the record. toJson writes
 * every property under its JSON key in declaration order. The index numbers in fromJson depend on
 * the order of names in options, so both must change together.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import jp.soldario.userapp.domain.model.BaseSystemDateTimeString
import jp.soldario.userapp.domain.model.CABMemberId
import jp.soldario.userapp.domain.model.CreditCardBrand
import jp.soldario.userapp.domain.model.CreditCardExpirationDate
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.domain.model.UserSubscriptionId

class GetCreditCardResponse_CreditCardJsonAdapter(moshi: Moshi) : JsonAdapter<GetCreditCardResponse.CreditCard>() {
    /**
     * Positions 0 to 8 here are the branch numbers in fromJson; inserting a name shifts every
     * later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("zenmedexKaiinId",
        "cabKaiinId", "cardBrand", "maskedCardNo", "cardExp", "description", "updateDate",
        "premiumServiceSettlementTarget", "userSubscriptionId")
    /**
     * The last argument names the property in Moshi's error message if no adapter for the type can
     * be found.
     */
    private val zenmeDexMemberIdAdapter = moshi.adapter<ZenmeDexMemberId?>(ZenmeDexMemberId::class.java, setOf(), "zenmeDexMemberId")
    private val cabMemberIdAdapter = moshi.adapter<CABMemberId?>(CABMemberId::class.java, setOf(), "cabMemberId")
    private val brandAdapter = moshi.adapter<CreditCardBrand>(CreditCardBrand::class.java, setOf(), "brand")
    private val maskedCardNumberAdapter = moshi.adapter<String>(String::class.java, setOf(), "maskedCardNumber")
    private val expAdapter = moshi.adapter<CreditCardExpirationDate>(CreditCardExpirationDate::class.java, setOf(), "exp")
    private val descriptionAdapter = moshi.adapter<String?>(String::class.java, setOf(), "description")
    private val updatedAtAdapter = moshi.adapter<BaseSystemDateTimeString>(BaseSystemDateTimeString::class.java, setOf(), "updatedAt")
    private val premiumServiceSettlementTargetAdapter = moshi.adapter<Boolean>(Boolean::class.java, setOf(), "premiumServiceSettlementTarget")
    private val userSubscriptionIdAdapter = moshi.adapter<UserSubscriptionId?>(UserSubscriptionId::class.java, setOf(), "userSubscriptionId")

    override fun fromJson(reader: JsonReader): GetCreditCardResponse.CreditCard {
        reader.beginObject()
        // Every local starts null so that a missing key can be told apart from a present one; for
        // the nullable properties, absence and JSON null both end as null.
        var zenmeDexMemberId: ZenmeDexMemberId? = null
        var cabMemberId: CABMemberId? = null
        var brand: CreditCardBrand? = null
        var maskedCardNumber: String? = null
        var exp: CreditCardExpirationDate? = null
        var description: String? = null
        var updatedAt: BaseSystemDateTimeString? = null
        var premiumServiceSettlementTarget: Boolean? = null
        var userSubscriptionId: UserSubscriptionId? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> zenmeDexMemberId = zenmeDexMemberIdAdapter.fromJson(reader)
                1 -> cabMemberId = cabMemberIdAdapter.fromJson(reader)
                // Required keys fail at once with unexpectedNull when the value is JSON null,
                // naming both the property and the JSON key, for example brand and cardBrand.
                2 -> brand = brandAdapter.fromJson(reader) ?: throw Util.unexpectedNull("brand", "cardBrand", reader)
                3 -> maskedCardNumber = maskedCardNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maskedCardNumber", "maskedCardNo", reader)
                4 -> exp = expAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exp", "cardExp", reader)
                5 -> description = descriptionAdapter.fromJson(reader)
                6 -> updatedAt = updatedAtAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updatedAt", "updateDate", reader)
                // The Boolean is held in a nullable local so that false, a real value, is not
                // confused with never having read the key.
                7 -> premiumServiceSettlementTarget = premiumServiceSettlementTargetAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premiumServiceSettlementTarget", "premiumServiceSettlementTarget", reader)
                8 -> userSubscriptionId = userSubscriptionIdAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognised keys are dropped together with their whole value, nested
                    // objects included, so new server fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values still null here were never present in the object; missingProperty throws
        // for the first one in argument order, brand before maskedCardNumber and so on.
        return GetCreditCardResponse.CreditCard(
            zenmeDexMemberId = zenmeDexMemberId,
            cabMemberId = cabMemberId,
            brand = brand ?: throw Util.missingProperty("brand", "cardBrand", reader),
            maskedCardNumber = maskedCardNumber ?: throw Util.missingProperty("maskedCardNumber", "maskedCardNo", reader),
            exp = exp ?: throw Util.missingProperty("exp", "cardExp", reader),
            description = description,
            updatedAt = updatedAt ?: throw Util.missingProperty("updatedAt", "updateDate", reader),
            premiumServiceSettlementTarget = premiumServiceSettlementTarget
                ?: throw Util.missingProperty("premiumServiceSettlementTarget", "premiumServiceSettlementTarget", reader),
            userSubscriptionId = userSubscriptionId
        )
    }

    override fun toJson(writer: JsonWriter, value: GetCreditCardResponse.CreditCard?) {
        if (value == null) {
            // A null top-level value is rejected; callers wanting null output must wrap the
            // adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zenmedexKaiinId")
        zenmeDexMemberIdAdapter.toJson(writer, value.zenmeDexMemberId)
        writer.name("cabKaiinId")
        cabMemberIdAdapter.toJson(writer, value.cabMemberId)
        writer.name("cardBrand")
        brandAdapter.toJson(writer, value.brand)
        writer.name("maskedCardNo")
        maskedCardNumberAdapter.toJson(writer, value.maskedCardNumber)
        writer.name("cardExp")
        expAdapter.toJson(writer, value.exp)
        writer.name("description")
        // Null properties are passed to their adapters; whether the name and a null appear in the
        // output depends on the writer's serializeNulls setting.
        descriptionAdapter.toJson(writer, value.description)
        writer.name("updateDate")
        updatedAtAdapter.toJson(writer, value.updatedAt)
        writer.name("premiumServiceSettlementTarget")
        premiumServiceSettlementTargetAdapter.toJson(writer, value.premiumServiceSettlementTarget)
        writer.name("userSubscriptionId")
        userSubscriptionIdAdapter.toJson(writer, value.userSubscriptionId)
        writer.endObject()
    }

    /**
     * 54 is the exact length: 21 prefix characters, 32 for GetCreditCardResponse.CreditCard and
     * one for the parenthesis.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("GetCreditCardResponse.CreditCard").append(')')
    }
}
