/*
 * Converts SendTextToDriverRequestParam.Body to and from a JSON object by handing each property to
 * a Moshi adapter obtained once in the constructor. fromJson reads keys in whatever order they
 * arrive into local nullable holders, and builds the Body only after the object closes, so a
 * required key may appear anywhere in the object. toJson writes all eight keys in one fixed order.
 * The parameters list goes through a list adapter whose elements Moshi resolves to the adapter for
 * Body.Param, which in turn uses the one for Body.Parameter.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

import jp.soldario.userapp.domain.model.CompanyCode
import jp.soldario.userapp.domain.model.MessageId
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

class SendTextToDriverRequestParam_BodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendTextToDriverRequestParam.Body>() {
    /**
     * Key table matched by selectName. The position of each name here is its branch number in
     * fromJson, so reordering these names means renumbering the when branches.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("appKey", "orderNo", "companyCode", "radioNo", "messageId",
            "messageText", "parameters", "languageCode")

    val appKeyAdapter: JsonAdapter<AppKey> =
        moshi.adapter<AppKey>(AppKey::class.java, emptySet(), "appKey")

    val orderNoAdapter: JsonAdapter<OrderNo> =
        moshi.adapter<OrderNo>(OrderNo::class.java, emptySet(), "orderNo")

    val companyCodeAdapter: JsonAdapter<CompanyCode> =
        moshi.adapter<CompanyCode>(CompanyCode::class.java, emptySet(), "companyCode")

    // Shared by radioNo and messageText.
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "radioNo")

    val messageIdAdapter: JsonAdapter<MessageId> =
        moshi.adapter<MessageId>(MessageId::class.java, emptySet(), "messageId")

    /**
     * Asks for the parameterized List<Body.Param> type, so each element is decoded through the
     * adapter Moshi resolves for Body.Param.
     */
    val parametersAdapter: JsonAdapter<List<SendTextToDriverRequestParam.Body.Param>> =
        moshi.adapter<List<SendTextToDriverRequestParam.Body.Param>>(Types.newParameterizedType(List::class.java,
            SendTextToDriverRequestParam.Body.Param::class.java), emptySet(), "parameters")

    val languageCodeAdapter: JsonAdapter<LanguageCode> =
        moshi.adapter<LanguageCode>(LanguageCode::class.java, emptySet(), "languageCode")

    override fun toString(): String = "GeneratedJsonAdapter(" + "SendTextToDriverRequestParam.Body" + ")"

    /**
     * A required key that is present with JSON null fails at once with unexpectedNull. A required
     * key that is absent fails with missingProperty once the object ends. messageId alone accepts
     * both cases and stays null. If a key repeats, the last value read wins, because each branch
     * simply reassigns its holder.
     */
    override fun fromJson(reader: JsonReader): SendTextToDriverRequestParam.Body {
        var appKey: AppKey? = null
        var orderNo: OrderNo? = null
        var companyCode: CompanyCode? = null
        var radioNo: String? = null
        var messageId: MessageId? = null
        var messageText: String? = null
        var parameters: List<SendTextToDriverRequestParam.Body.Param>? = null
        var languageCode: LanguageCode? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the name in options. For a name not in the table it
            // returns -1 and leaves that name unconsumed.
            when (reader.selectName(this.options)) {
                0 -> appKey = this.appKeyAdapter.fromJson(reader) ?: throw unexpectedNull("appKey",
                    "appKey", reader)
                1 -> orderNo = this.orderNoAdapter.fromJson(reader) ?: throw unexpectedNull("orderNo",
                    "orderNo", reader)
                2 -> companyCode = this.companyCodeAdapter.fromJson(reader) ?: throw unexpectedNull("companyCode",
                    "companyCode", reader)
                3 -> radioNo = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("radioNo",
                    "radioNo", reader)
                // There is no null check here, so a JSON null or a missing messageId key leaves
                // messageId null and the Body is still built.
                4 -> messageId = this.messageIdAdapter.fromJson(reader)
                5 -> messageText = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("messageText",
                    "messageText", reader)
                6 -> parameters = this.parametersAdapter.fromJson(reader) ?: throw unexpectedNull("parameters",
                    "parameters", reader)
                7 -> languageCode = this.languageCodeAdapter.fromJson(reader) ?: throw unexpectedNull("languageCode",
                    "languageCode", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName above consumed the unmatched key. This line drops its value, nested
                    // objects included, so the loop resumes at the next key. For example, given
                    // {"appKey":..., "extra":{"a":1}}, the extra entry is discarded whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required values are checked here, after endObject, so a missing key is reported only
        // after the whole object has been read. The first missing key in this argument order is
        // the one reported.
        return SendTextToDriverRequestParam.Body(
                appKey = appKey ?: throw missingProperty("appKey", "appKey", reader),
                orderNo = orderNo ?: throw missingProperty("orderNo", "orderNo", reader),
                companyCode = companyCode ?: throw missingProperty("companyCode", "companyCode", reader),
                radioNo = radioNo ?: throw missingProperty("radioNo", "radioNo", reader),
                messageId = messageId,
                messageText = messageText ?: throw missingProperty("messageText", "messageText", reader),
                parameters = parameters ?: throw missingProperty("parameters", "parameters", reader),
                languageCode = languageCode ?: throw missingProperty("languageCode", "languageCode", reader)
        )
    }

    /**
     * A null Body is rejected with NullPointerException; callers that need JSON null must use
     * nullSafe(). Keys are written in this fixed order whatever order they were read in. messageId
     * is passed as is, so a null value reaches its adapter.
     */
    override fun toJson(writer: JsonWriter, value_: SendTextToDriverRequestParam.Body?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appKey")
        this.appKeyAdapter.toJson(writer, value_.appKey)
        writer.name("orderNo")
        this.orderNoAdapter.toJson(writer, value_.orderNo)
        writer.name("companyCode")
        this.companyCodeAdapter.toJson(writer, value_.companyCode)
        writer.name("radioNo")
        this.stringAdapter.toJson(writer, value_.radioNo)
        writer.name("messageId")
        this.messageIdAdapter.toJson(writer, value_.messageId)
        writer.name("messageText")
        this.stringAdapter.toJson(writer, value_.messageText)
        writer.name("parameters")
        this.parametersAdapter.toJson(writer, value_.parameters)
        writer.name("languageCode")
        this.languageCodeAdapter.toJson(writer, value_.languageCode)
        writer.endObject()
    }
}
