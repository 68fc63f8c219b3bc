/*
 * Maps OrderDispatchResponse to and from a flat JSON object of seven keys, none of them required.
 * fromJson collects whatever keys appear into nullable locals and, once the object closes, passes
 * them to the constructor, with null for any that are absent. Values are read and written by
 * adapters Moshi supplies per type: orderNoAdapter serves both order numbers and integerAdapter
 * serves both integer fields. toJson writes all seven names in a fixed order.
 */
package jp.soldario.userapp.domain.model.persist.api.basesystem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonWriter
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.cancel_order.CancelFeePaymentMethod
import jp.soldario.userapp.domain.model.cancel_order.CollectedCancelFee
import jp.soldario.userapp.data.api.base_system.response.OrderDispatchResponse

class OrderDispatchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDispatchResponse>() {
    /**
     * selectName returns the position in this list, and the when branches 0 to 6 in fromJson
     * assume exactly this order.
     */
    private val options = JsonReader.Options.of("orderNo", "orderNoWhenLocked", "carIndexWhenLocked", "collectedCancelFee", "cancelFeePaymentMethod", "cancelFee", "collectedCancelFeeErrorCode")
    private val orderNoAdapter = moshi.adapter<OrderNo>(OrderNo::class.java, emptySet<Annotation>(), "orderNo")
    /**
     * The boxed Int type lets the adapter carry null; this one instance also serves cancelFee.
     */
    private val integerAdapter = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet<Annotation>(), "carIndexWhenLocked")
    private val collectedCancelFeeAdapter = moshi.adapter<CollectedCancelFee>(CollectedCancelFee::class.java, emptySet<Annotation>(), "collectedCancelFee")
    private val paymentMethodAdapter = moshi.adapter<CancelFeePaymentMethod>(CancelFeePaymentMethod::class.java, emptySet<Annotation>(), "cancelFeePaymentMethod")
    private val errorCodeAdapter = moshi.adapter<BaseSystemErrorCode>(BaseSystemErrorCode::class.java, emptySet<Annotation>(), "collectedCancelFeeErrorCode")

    override fun fromJson(reader: JsonReader): OrderDispatchResponse? {
        reader.beginObject()
        var orderNo: OrderNo? = null
        var orderNoWhenLocked: OrderNo? = null
        var carIndexWhenLocked: Int? = null
        var collectedCancelFee: CollectedCancelFee? = null
        var cancelFeePaymentMethod: CancelFeePaymentMethod? = null
        var cancelFee: Int? = null
        var collectedCancelFeeErrorCode: BaseSystemErrorCode? = null

        // No field is validated: a key that is absent or explicitly null leaves its local null,
        // and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and its value are
                    // both skipped; extra keys in a response are ignored rather than failing the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> orderNo = this.orderNoAdapter.fromJson(reader)
                1 -> orderNoWhenLocked = this.orderNoAdapter.fromJson(reader)
                2 -> carIndexWhenLocked = this.integerAdapter.fromJson(reader)
                3 -> collectedCancelFee = this.collectedCancelFeeAdapter.fromJson(reader)
                4 -> cancelFeePaymentMethod = this.paymentMethodAdapter.fromJson(reader)
                5 -> cancelFee = this.integerAdapter.fromJson(reader)
                6 -> collectedCancelFeeErrorCode = this.errorCodeAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // Arguments are positional. orderNo and orderNoWhenLocked share a type, as do
        // carIndexWhenLocked and cancelFee, so swapping either pair would still compile.
        return OrderDispatchResponse(
            orderNo,
            orderNoWhenLocked,
            carIndexWhenLocked,
            collectedCancelFee,
            cancelFeePaymentMethod,
            cancelFee,
            collectedCancelFeeErrorCode
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderDispatchResponse?) {
        // A null response is refused rather than written as JSON null; callers needing null output
        // wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each name is written before its value even when the property is null, so null output is
        // left to the per-type adapters and the writer.
        writer.beginObject()
        writer.name("orderNo")
        this.orderNoAdapter.toJson(writer, value.orderNo)
        writer.name("orderNoWhenLocked")
        this.orderNoAdapter.toJson(writer, value.orderNoWhenLocked)
        writer.name("carIndexWhenLocked")
        this.integerAdapter.toJson(writer, value.carIndexWhenLocked)
        writer.name("collectedCancelFee")
        this.collectedCancelFeeAdapter.toJson(writer, value.collectedCancelFee)
        writer.name("cancelFeePaymentMethod")
        this.paymentMethodAdapter.toJson(writer, value.cancelFeePaymentMethod)
        writer.name("cancelFee")
        this.integerAdapter.toJson(writer, value.cancelFee)
        writer.name("collectedCancelFeeErrorCode")
        this.errorCodeAdapter.toJson(writer, value.collectedCancelFeeErrorCode)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(43).append("GeneratedJsonAdapter(").append("OrderDispatchResponse").append(')').toString()
}
