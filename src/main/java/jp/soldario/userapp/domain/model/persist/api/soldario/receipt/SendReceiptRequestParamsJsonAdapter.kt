/*
 * Converts SendReceiptRequestParams to and from a flat JSON object with five required keys. Each
 * value goes through a Moshi adapter for its type: AppKey, RawStringValue, a list of OrderNo, and
 * one String adapter used for both text fields. fromJson fills nullable locals while it walks the
 * keys in any order, then constructs the model and fails on the first missing key. toJson always
 * writes the keys in one fixed order.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.receipt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import app.model.value.RawStringValue

class SendReceiptRequestParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SendReceiptRequestParams>() {
    /**
     * selectName returns each name's position: app_key 0, user_token 1, order_no_list 2,
     * recipient_name 3, email 4. The when branches in fromJson use these indexes, so reordering
     * this list means renumbering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("app_key", "user_token",
        "order_no_list", "recipient_name", "email")

    private val appKeyAdapter: JsonAdapter<AppKey> = moshi.adapter(AppKey::class.java,
        emptySet(), "appKey")

    private val userTokenAdapter: JsonAdapter<RawStringValue> =
        moshi.adapter(RawStringValue::class.java, emptySet(), "userToken")

    private val orderNoListAdapter: JsonAdapter<List<jp.soldario.userapp.domain.model.OrderNo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            jp.soldario.userapp.domain.model.OrderNo::class.java), emptySet(), "orderNoList")

    /**
     * This adapter is shared by recipient_name and email because both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "recipientName")

    /**
     * Keys may arrive in any order. For {"email":"a","app_key":…} the loop takes branch 4 and then
     * branch 0, and unmatched names are skipped.
     */
    override fun fromJson(reader: JsonReader): SendReceiptRequestParams {
        var appKey: AppKey? = null
        var userToken: RawStringValue? = null
        var orderNoList: List<jp.soldario.userapp.domain.model.OrderNo>? = null
        var recipientName: String? = null
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    appKey = appKeyAdapter.fromJson(reader)
                    if (appKey == null) {
                        throw Util.unexpectedNull("appKey", "app_key", reader)
                    }
                }
                1 -> {
                    userToken = userTokenAdapter.fromJson(reader)
                    if (userToken == null) {
                        throw Util.unexpectedNull("userToken", "user_token", reader)
                    }
                }
                2 -> {
                    // An empty array is accepted and gives an empty list. Only JSON null is
                    // refused.
                    orderNoList = orderNoListAdapter.fromJson(reader)
                    if (orderNoList == null) {
                        throw Util.unexpectedNull("orderNoList", "order_no_list", reader)
                    }
                }
                3 -> {
                    recipientName = stringAdapter.fromJson(reader)
                    if (recipientName == null) {
                        throw Util.unexpectedNull("recipientName", "recipient_name", reader)
                    }
                }
                4 -> {
                    // Both email and recipient_name reject null. An empty string still passes.
                    email = stringAdapter.fromJson(reader)
                    if (email == null) {
                        throw Util.unexpectedNull("email", "email", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-property checks run in declaration order. An object lacking both app_key and
        // email reports only app_key.
        return SendReceiptRequestParams(
            appKey = appKey ?: throw Util.missingProperty("appKey", "app_key", reader),
            userToken = userToken ?: throw Util.missingProperty("userToken", "user_token", reader),
            orderNoList = orderNoList ?: throw Util.missingProperty("orderNoList", "order_no_list", reader),
            recipientName = recipientName ?: throw Util.missingProperty("recipientName", "recipient_name", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader)
        )
    }

    /**
     * Writing a null model throws. Wrap the adapter with nullSafe() to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value: SendReceiptRequestParams?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, even when a string is empty or the list has no entries, so output
        // always carries all five names.
        writer.beginObject()
        writer.name("app_key")
        appKeyAdapter.toJson(writer, value.appKey)
        writer.name("user_token")
        userTokenAdapter.toJson(writer, value.userToken)
        writer.name("order_no_list")
        orderNoListAdapter.toJson(writer, value.orderNoList)
        writer.name("recipient_name")
        stringAdapter.toJson(writer, value.recipientName)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    /**
     * 46 = 21 for the prefix + 24 for SendReceiptRequestParams + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("SendReceiptRequestParams").append(')') }
}
