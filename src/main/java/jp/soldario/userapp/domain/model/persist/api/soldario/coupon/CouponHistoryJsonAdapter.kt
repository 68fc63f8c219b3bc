/*
 * Reads and writes CouponHistory JSON objects by hand through Moshi. The constructor asks the
 * Moshi instance for one delegate adapter per field type. fromJson matches each key against a
 * fixed name table, passes the value to the matching delegate, keeps the result in a local, and
 * builds the data class once the object ends. toJson walks the same fields in the same order. The
 * name table and the when branches must stay in step, because keys are matched by index.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.coupon

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import jp.soldario.userapp.domain.model.CouponDiscountType
import jp.soldario.userapp.domain.model.CouponHistoryId
import jp.soldario.userapp.domain.model.CouponUseStatus
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.ReserveDateTimeString

class CouponHistoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CouponHistory>() {
    /**
     * Index order here is the contract with fromJson. coupon_history_id is 0 and description_list
     * is 10, so inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("coupon_history_id",
        "discount_type", "expire_datetime", "is_near_expire_datetime", "status", "order_no",
        "price", "original_price", "actual_discount_price", "title_list", "description_list")

    /**
     * The last argument is the Kotlin property name, which Moshi uses in error messages. No
     * qualifier annotations are passed.
     */
    private val idAdapter: JsonAdapter<CouponHistoryId> =
        moshi.adapter(CouponHistoryId::class.java, emptySet(), "id")

    private val discountTypeAdapter: JsonAdapter<CouponDiscountType> =
        moshi.adapter(CouponDiscountType::class.java, emptySet(), "discountType")

    private val expireDateTimeAdapter: JsonAdapter<ReserveDateTimeString> =
        moshi.adapter(ReserveDateTimeString::class.java, emptySet(), "expireDateTime")

    /**
     * javaObjectType requests the boxed Boolean, so this delegate can hand back null.
     */
    private val isNearExpireDatetimeAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isNearExpireDatetime")

    private val statusAdapter: JsonAdapter<CouponUseStatus> =
        moshi.adapter(CouponUseStatus::class.java, emptySet(), "status")

    private val orderNoAdapter: JsonAdapter<OrderNo?> =
        moshi.adapter(OrderNo::class.java, emptySet(), "orderNo")

    /**
     * This delegate is shared by price, original_price and actual_discount_price, since all three
     * need the same nullable Int handling.
     */
    private val priceAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "price")

    private val titleListAdapter: JsonAdapter<List<CouponHistory.Title>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CouponHistory.Title::class.java), emptySet(), "titleList")

    private val descriptionListAdapter: JsonAdapter<List<CouponHistory.Description>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            CouponHistory.Description::class.java), emptySet(), "descriptionList")

    /**
     * Each field starts as null so that a key never seen can be told apart after the loop. If a
     * key appears twice, its last value wins.
     */
    override fun fromJson(reader: JsonReader): CouponHistory {
        var id: CouponHistoryId? = null
        var discountType: CouponDiscountType? = null
        var expireDateTime: ReserveDateTimeString? = null
        var isNearExpireDatetime: Boolean? = null
        var status: CouponUseStatus? = null
        var orderNo: OrderNo? = null
        var price: Int? = null
        var originalPrice: Int? = null
        var actualDiscountPrice: Int? = null
        var titleList: List<CouponHistory.Title>? = null
        var descriptionList: List<CouponHistory.Description>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 when the key is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped, so the reader lands on the next
                    // key.
                    reader.skipValue()
                }
                0 -> {
                    // A required key given an explicit JSON null fails here at once, and the error
                    // names both the property and the JSON key.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id", "coupon_history_id", reader)
                }
                1 -> {
                    discountType = discountTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "discountType", "discount_type", reader)
                }
                2 -> {
                    expireDateTime = expireDateTimeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "expireDateTime", "expire_datetime", reader)
                }
                3 -> {
                    // This field is optional: a null or absent value just leaves it null.
                    isNearExpireDatetime = isNearExpireDatetimeAdapter.fromJson(reader)
                }
                4 -> {
                    status = statusAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "status", "status", reader)
                }
                5 -> {
                    orderNo = orderNoAdapter.fromJson(reader)
                }
                6 -> {
                    price = priceAdapter.fromJson(reader)
                }
                7 -> {
                    originalPrice = priceAdapter.fromJson(reader)
                }
                8 -> {
                    actualDiscountPrice = priceAdapter.fromJson(reader)
                }
                9 -> {
                    titleList = titleListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "titleList", "title_list", reader)
                }
                10 -> {
                    descriptionList = descriptionListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "descriptionList", "description_list", reader)
                }
            }
        }
        // endObject consumes the closing brace, so the caller's reader sits after this object.
        reader.endObject()
        // Missing required keys are only found after the whole object has been read. For example,
        // an object without "status" reads to the end and then throws missingProperty for status.
        return CouponHistory(
            id = id ?: throw Util.missingProperty("id", "coupon_history_id", reader),
            discountType = discountType ?: throw Util.missingProperty(
                "discountType", "discount_type", reader),
            expireDateTime = expireDateTime ?: throw Util.missingProperty(
                "expireDateTime", "expire_datetime", reader),
            isNearExpireDatetime = isNearExpireDatetime,
            status = status ?: throw Util.missingProperty(
                "status", "status", reader),
            orderNo = orderNo,
            price = price,
            originalPrice = originalPrice,
            actualDiscountPrice = actualDiscountPrice,
            titleList = titleList ?: throw Util.missingProperty(
                "titleList", "title_list", reader),
            descriptionList = descriptionList ?: throw Util.missingProperty(
                "descriptionList", "description_list", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CouponHistory?) {
        // Null is rejected instead of written. Callers that need null output must wrap the adapter
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options table, each followed by the value from
        // its delegate adapter.
        writer.name("coupon_history_id")
        idAdapter.toJson(writer, value.id)
        writer.name("discount_type")
        discountTypeAdapter.toJson(writer, value.discountType)
        writer.name("expire_datetime")
        expireDateTimeAdapter.toJson(writer, value.expireDateTime)
        writer.name("is_near_expire_datetime")
        // Nullable fields pass their value, possibly null, straight to their delegate.
        isNearExpireDatetimeAdapter.toJson(writer, value.isNearExpireDatetime)
        writer.name("status")
        statusAdapter.toJson(writer, value.status)
        writer.name("order_no")
        orderNoAdapter.toJson(writer, value.orderNo)
        writer.name("price")
        priceAdapter.toJson(writer, value.price)
        writer.name("original_price")
        priceAdapter.toJson(writer, value.originalPrice)
        writer.name("actual_discount_price")
        priceAdapter.toJson(writer, value.actualDiscountPrice)
        writer.name("title_list")
        titleListAdapter.toJson(writer, value.titleList)
        writer.name("description_list")
        descriptionListAdapter.toJson(writer, value.descriptionList)
        writer.endObject()
    }

    /**
     * The capacity of 35 fits the output exactly: 21 characters for "GeneratedJsonAdapter(", 13
     * for "CouponHistory" and 1 for ")".
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CouponHistory").append(')') }
}
