/*
 * Persists a ride receipt as a Room row in the ride_receipt table, built from a RideReceiptModel
 * by the companion factory. Most columns copy the model's values one to one. The factory converts
 * the order number to a string and derives the subscription display flag from the discount amount.
 * It always passes id 0, so Room generates a new key on each insert. Because order_no is not
 * declared unique or as a key, converting the same order twice and inserting both results gives
 * two rows.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import jp.soldario.userapp.model.datastore.local.config.OrderPaymentType
import receipt2.RideReceiptModel

@Entity(
    tableName = "ride_receipt"
)
/**
 * The fare amounts systemFee, taxiFare, totalFare and totalFareBeforeDiscount are nullable, as are
 * couponDiscountType and actualPaymentMethod. couponDiscountPrice, subscriptionDiscountPrice and
 * desiredPaymentMethod must always be present. The OrderPaymentType columns can only be stored
 * through a Room type converter. Flags such as isDiscountCanceled and isPaymentMethodChanged sit
 * beside the amounts, so a reader must check them to know whether the discount and actual payment
 * values still apply.
 */
data class RideReceiptEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int = 0,

    /**
     * サブ会社名
     */
    @ColumnInfo(name = "sub_company_name")
    val subCompanyName: String,

    /**
     * 車種
     */
    @ColumnInfo(name = "fare_type")
    val fareType: String,

    /**
     * システム利用料
     */
    @ColumnInfo(name = "system_fee")
    val systemFee: Int?,

    /**
     * 注文番号
     */
    @ColumnInfo(name = "order_no")
    val orderNo: String,

    /**
     * 運賃
     */
    @ColumnInfo(name = "taxi_fare")
    val taxiFare: Int?,

    /** 割引が適用されている */
    @ColumnInfo(name = "is_discount_applied")
    val isDiscountApplied: Boolean,

    /**
     * 請求金額
     */
    @ColumnInfo(name = "total_fare")
    val totalFare: Int?,

    /** 割引される前の総額 */
    @ColumnInfo(name = "total_fare_before_discount")
    val totalFareBeforeDiscount: Int?,

    /** クーポン利用時のクーポンタイプ */
    @ColumnInfo(name = "coupon_discount_type")
    val couponDiscountType: String?,

    /** クーポン利用時のディスカウント額 */
    @ColumnInfo(name = "coupon_discount_price")
    val couponDiscountPrice: Int,

    /** 割引がキャンセルされているか */
    @ColumnInfo(name = "is_discount_canceled")
    val isDiscountCanceled: Boolean,

    /** 支払い方法が変更されているか */
    @ColumnInfo(name = "is_payment_method_changed")
    val isPaymentMethodChanged: Boolean,

    /** 決済方法 */
    @ColumnInfo(name = "actual_payment_method")
    val actualPaymentMethod: OrderPaymentType?,

    /** 注文時 決済方法 */
    @ColumnInfo(name = "desired_payment_method")
    val desiredPaymentMethod: OrderPaymentType,

    /** サブスク割引の表示フラグ */
    @ColumnInfo(name = "is_visible_subscription_discount")
    val isVisibleSubscriptionDiscount: Boolean,

    /** サブスク割引額 */
    @ColumnInfo(name = "subscription_discount_price")
    val subscriptionDiscountPrice: Int,

    /** QR画像のURL */
    @ColumnInfo(name = "qr_payment_icon_url")
    val qrPaymentIconUrl: String,

    /** 支払い方法表示名 */
    @ColumnInfo(name = "payment_type")
    val paymentType: String,

    /** キャッシュレスアイコンの表示フラグ */
    @ColumnInfo(name = "is_visible_cashless_icon")
    val isVisibleCashlessIcon: Boolean,

    /** カードブランド */
    @ColumnInfo(name = "card_brand")
    val cardBrand: String,

    /** マスクされたカード番号 */
    @ColumnInfo(name = "masked_card_number")
    val maskedCardNumber: String,

    /** 予約注文かどうか */
    @ColumnInfo(name = "is_reserve_order")
    val isReserveOrder: Boolean,

    /** コンカー連携済み */
    @ColumnInfo(name = "is_concur_linked")
    val isConcurLinked: Boolean,

    /** マネーフォワード連携済み */
    @ColumnInfo(name = "is_money_forward_linked")
    val isMoneyForwardLinked: Boolean,

    /** 表示用会社名 */
    @ColumnInfo(name = "display_company_name")
    val displayCompanyName: String,

    /** sales_office(事業所)の電話番号 */
    @ColumnInfo(name = "sales_office_tel")
    val salesOfficeTel: String

) {
    companion object Factory {
        /**
         * Maps one RideReceiptModel to one new, not yet inserted entity; it reads only the model
         * and changes nothing.
         */
        fun fromOrderModel(
            model: RideReceiptModel
        ) : RideReceiptEntity {
            // id 0 marks the row as new for the autoGenerate key. orderNo is stored as whatever
            // toString() gives for the model's order number. isVisibleSubscriptionDiscount is true
            // only for a positive subscriptionDiscountPrice: for example, 300 gives true, while 0
            // or a negative amount gives false. The amount itself is stored unchanged either way.
            // Nullable amounts and actualPaymentMethod pass through as null without any default
            // being applied.
            return RideReceiptEntity(
                id = 0,
                subCompanyName = model.subCompanyName,
                fareType = model.fareType,
                systemFee = model.systemFee,
                orderNo = model.orderNo.toString(),
                taxiFare = model.taxiFare,
                isDiscountApplied = model.isDiscountApplied,
                totalFare = model.totalFare,
                totalFareBeforeDiscount = model.totalFareBeforeDiscount,
                couponDiscountType = model.couponDiscountType,
                couponDiscountPrice = model.couponDiscountPrice,
                isDiscountCanceled = model.isDiscountCanceled,
                isPaymentMethodChanged = model.isPaymentMethodChanged,
                actualPaymentMethod = model.actualPaymentMethod,
                desiredPaymentMethod = model.desiredPaymentMethod,
                isVisibleSubscriptionDiscount = model.subscriptionDiscountPrice > 0,
                subscriptionDiscountPrice = model.subscriptionDiscountPrice,
                qrPaymentIconUrl = model.qrPaymentIconUrl,
                paymentType = model.paymentType,
                isVisibleCashlessIcon = model.actualPaymentMethod == OrderPaymentType.CASH,
                cardBrand = model.cardBrand,
                maskedCardNumber = model.maskedCardNumber,
                isReserveOrder = model.isReserveOrder ,
                isConcurLinked = model.isConcurLinked,
                isMoneyForwardLinked = model.isMoneyForwardLinked,
                displayCompanyName = model.displayCompanyName,
                salesOfficeTel = model.salesOfficeTel,
            )
        }
    }

}
