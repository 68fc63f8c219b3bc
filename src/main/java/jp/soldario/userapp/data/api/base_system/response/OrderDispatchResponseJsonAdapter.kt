/*
 * Turns a JSON object into an OrderDispatchResponse and back, using Moshi's streaming reader and
 * writer. The code matches each known key by its position in a fixed list of names and hands the
 * value to a type adapter taken from the Moshi instance at construction. Unknown keys are skipped,
 * and any key that never appears leaves its property null. Writing emits all seven keys in one
 * fixed order with the same adapters, so reading and writing agree on names and types.
 */
package jp.soldario.userapp.data.api.base_system.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.cancel_order.CancelFeePaymentMethod
import jp.soldario.userapp.domain.model.cancel_order.CollectedCancelFee
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode

class OrderDispatchResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderDispatchResponse>() {
    /**
     * The position of each name here is the number that fromJson matches on, so reordering this
     * list without changing the when branches would route values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "orderNo",
        "orderNoWhenLocked",
        "carIndexWhenLocked",
        "collectedCancelFee",
        "cancelFeePaymentMethod",
        "cancelFee",
        "collectedCancelFeeErrorCode"
    )

    /**
     * Shared by orderNo and orderNoWhenLocked, both when reading and when writing.
     */
    private val orderNoAdapter: JsonAdapter<OrderNo> = moshi.adapter(
        OrderNo::class.java,
        emptySet(),
        "orderNo"
    )

    /**
     * One boxed-Int adapter serves both carIndexWhenLocked and cancelFee.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "carIndexWhenLocked"
    )

    private val collectedCancelFeeAdapter: JsonAdapter<CollectedCancelFee?> = moshi.adapter(
        CollectedCancelFee::class.java,
        emptySet(),
        "collectedCancelFee"
    )

    private val cancelFeePaymentMethodAdapter: JsonAdapter<CancelFeePaymentMethod?> = moshi.adapter(
        CancelFeePaymentMethod::class.java,
        emptySet(),
        "cancelFeePaymentMethod"
    )

    private val collectedCancelFeeErrorCodeAdapter: JsonAdapter<BaseSystemErrorCode?> = moshi.adapter(
        BaseSystemErrorCode::class.java,
        emptySet(),
        "collectedCancelFeeErrorCode"
    )

    override fun fromJson(reader: JsonReader): OrderDispatchResponse {
        // Every property starts null and stays null if its key is absent, so a parsed response may
        // hold any subset of the seven values.
        var orderNo: OrderNo? = null
        var orderNoWhenLocked: OrderNo? = null
        var carIndexWhenLocked: Int? = null
        var collectedCancelFee: CollectedCancelFee? = null
        var cancelFeePaymentMethod: CancelFeePaymentMethod? = null
        var cancelFee: Int? = null
        var collectedCancelFeeErrorCode: BaseSystemErrorCode? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not listed; for
            // example "cancelFee" gives 5 and is read through the Int adapter. A key that occurs
            // twice is assigned twice, so the later value wins.
            when (reader.selectName(this.options)) {
                0 -> orderNo = this.orderNoAdapter.fromJson(reader)
                1 -> orderNoWhenLocked = this.orderNoAdapter.fromJson(reader)
                2 -> carIndexWhenLocked = this.integerAdapter.fromJson(reader)
                3 -> collectedCancelFee = this.collectedCancelFeeAdapter.fromJson(reader)
                4 -> cancelFeePaymentMethod = this.cancelFeePaymentMethodAdapter.fromJson(reader)
                5 -> cancelFee = this.integerAdapter.fromJson(reader)
                6 -> collectedCancelFeeErrorCode = this.collectedCancelFeeErrorCodeAdapter.fromJson(reader)
                -1 -> {
                    // An unrecognised key needs both its name and its value consumed, or the next
                    // loop pass would start on the stray value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OrderDispatchResponse(
            orderNo = orderNo,
            orderNoWhenLocked = orderNoWhenLocked,
            carIndexWhenLocked = carIndexWhenLocked,
            collectedCancelFee = collectedCancelFee,
            cancelFeePaymentMethod = cancelFeePaymentMethod,
            cancelFee = cancelFee,
            collectedCancelFeeErrorCode = collectedCancelFeeErrorCode
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderDispatchResponse?) {
        // A null response cannot be written as an object here; a JSON null needs the nullSafe
        // wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys go out in the same order as options, and null properties are passed unchanged to
        // the field adapters.
        writer.name("orderNo")
        this.orderNoAdapter.toJson(writer, value_.orderNo)
        writer.name("orderNoWhenLocked")
        this.orderNoAdapter.toJson(writer, value_.orderNoWhenLocked)
        writer.name("carIndexWhenLocked")
        this.integerAdapter.toJson(writer, value_.carIndexWhenLocked)
        writer.name("collectedCancelFee")
        this.collectedCancelFeeAdapter.toJson(writer, value_.collectedCancelFee)
        writer.name("cancelFeePaymentMethod")
        this.cancelFeePaymentMethodAdapter.toJson(writer, value_.cancelFeePaymentMethod)
        writer.name("cancelFee")
        this.integerAdapter.toJson(writer, value_.cancelFee)
        writer.name("collectedCancelFeeErrorCode")
        this.collectedCancelFeeErrorCodeAdapter.toJson(writer, value_.collectedCancelFeeErrorCode)
        writer.endObject()
    }

    /**
     * The capacity 43 is exactly the length of the finished text: 21 + 21 + 1 characters.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("OrderDispatchResponse")
        append(')')
    }
}
