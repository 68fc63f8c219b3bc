/*
 * Reads and writes the text history request body: an object with appKey, orderNo, languageCode and
 * an optional minSendDate. Each field is delegated to an adapter that Moshi supplies for its type,
 * so each field's own format is decided there. fromJson collects fields into local nullables in
 * any order and, after endObject, requires that the three mandatory ones were seen. toJson always
 * writes all four keys in a fixed order.
 */
package jp.soldario.userapp.data.api.base_system.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

import jp.soldario.userapp.domain.model.BaseSystemDateTimeString
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

class GetTextHistoryRequestParam_BodyJsonAdapter(moshi: Moshi) : JsonAdapter<GetTextHistoryRequestParam.Body>() {
    /**
     * Option indices 0 to 3 match the branches in fromJson, so reordering these names without the
     * branches would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appKey", "orderNo", "languageCode", "minSendDate")

    private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter<AppKey>(AppKey::class.java, setOf(), "appKey")

    private val orderNoAdapter: JsonAdapter<OrderNo> = moshi.adapter<OrderNo>(OrderNo::class.java, setOf(), "orderNo")

    private val languageCodeAdapter: JsonAdapter<LanguageCode> =
        moshi.adapter<LanguageCode>(LanguageCode::class.java, setOf(), "languageCode")

    /**
     * This adapter is typed nullable because minSendDate is the only field allowed to be null or
     * missing.
     */
    private val minSendDateAdapter: JsonAdapter<BaseSystemDateTimeString?> =
        moshi.adapter<BaseSystemDateTimeString?>(BaseSystemDateTimeString::class.java, setOf(), "minSendDate")

    override fun fromJson(reader: JsonReader): GetTextHistoryRequestParam.Body {
        var appKey: AppKey? = null
        var orderNo: OrderNo? = null
        var languageCode: LanguageCode? = null
        var minSendDate: BaseSystemDateTimeString? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    appKey =
                        appKeyAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("appKey", "appKey", reader)
                1 ->
                    orderNo =
                        orderNoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("orderNo", "orderNo", reader)
                2 ->
                    languageCode =
                        languageCodeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("languageCode", "languageCode", reader)
                // There is no null check here, so an explicit null and an absent key both leave
                // minSendDate null.
                3 -> minSendDate = minSendDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so skipName must run before
                    // skipValue for the loop to resume at the next member.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked only here, after the object is closed; for example, input
        // with appKey and orderNo but no languageCode throws missingProperty for languageCode.
        return GetTextHistoryRequestParam.Body(
            appKey = appKey ?: throw Util.missingProperty("appKey", "appKey", reader),
            orderNo = orderNo ?: throw Util.missingProperty("orderNo", "orderNo", reader),
            languageCode =
                languageCode
                    ?: throw Util.missingProperty("languageCode", "languageCode", reader),
            minSendDate = minSendDate,
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: GetTextHistoryRequestParam.Body?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appKey")
        appKeyAdapter.toJson(writer, value.appKey)
        writer.name("orderNo")
        orderNoAdapter.toJson(writer, value.orderNo)
        writer.name("languageCode")
        languageCodeAdapter.toJson(writer, value.languageCode)
        // The key is written even when minSendDate is null, and what appears for a null value is
        // left to minSendDateAdapter and the writer settings.
        writer.name("minSendDate")
        minSendDateAdapter.toJson(writer, value.minSendDate)
        writer.endObject()
    }

    /**
     * The capacity of 53 is the exact length: 21 characters of prefix, 31 of type name and one
     * parenthesis.
     */
    override fun toString(): String =
        buildString(53) {
            append("GeneratedJsonAdapter(")
            append("GetTextHistoryRequestParam.Body")
            append(')')
        }
}
