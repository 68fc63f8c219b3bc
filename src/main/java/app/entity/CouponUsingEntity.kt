/*
 * Holds a used-coupon record as a Room row in the coupon_using table and builds those rows from
 * CouponHistory domain objects. The companion factory copies the discount type, status and order
 * number across unchanged. It turns the expiry date-time into its string form and wraps the
 * optional price as a fare discount. It picks the Japanese and English title and description from
 * the coupon's language-tagged lists. The factory never sets relatedId, so rows it creates keep
 * the default of 0.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import jp.soldario.userapp.domain.model.CouponDiscountType
import jp.soldario.userapp.domain.model.CouponExpireDateTimeString
import jp.soldario.userapp.domain.model.CouponFareDiscountPrice
import jp.soldario.userapp.domain.model.CouponUseStatus
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.persist.api.soldario.coupon.CouponHistory

/**
 * 使用クーポン情報を保持するEntity
 */
@Entity(
    tableName = "coupon_using",
    primaryKeys = ["history_id"]
)
/**
 * history_id is the only primary key, so two rows built from coupons with the same id share a key.
 * Columns of domain types such as CouponDiscountType, OrderNo or CouponUseStatus can only be
 * stored through Room type converters.
 */
data class CouponUsingEntity(
    /** クーポン履歴のID */
    @ColumnInfo(name = "history_id")
    val historyId: Long,
    /**
     * 紐付けID
     */
    @ColumnInfo(name = "related_id")
    val relatedId: Int = 0,
    @ColumnInfo(name = "discount_type")
    val discountType: CouponDiscountType,
    @ColumnInfo(name = "expire_datetime_string")
    val expireDatetimeString: CouponExpireDateTimeString,
    @ColumnInfo(name = "is_near_expire_date_time")
    val isNearExpireDateTime: Boolean,
    @ColumnInfo(name = "status")
    val useStatus: CouponUseStatus,
    @ColumnInfo(name = "order_no")
    val orderNo: OrderNo? = null,
    @ColumnInfo(name = "fare_discount_price")
    val fareDiscountPrice: CouponFareDiscountPrice? = null,
    @ColumnInfo(name = "title_ja")
    val titleJa: String,
    @ColumnInfo(name = "title_en")
    val titleEn: String,
    @ColumnInfo(name = "desc_ja")
    val descriptionJa: String,
    @ColumnInfo(name = "desc_en")
    val descriptionEn: String,
) {
    companion object Factory {
        /**
         * Reads only the given CouponHistory and returns a fresh entity with no side effects.
         */
        fun fromCouponHistory(
            coupon: CouponHistory
        ) : CouponUsingEntity {
            // A null isNearExpireDatetime is stored as false, and a null price leaves
            // fareDiscountPrice null. Each text column takes the first list entry whose language
            // is exactly "ja" or "en". With no match the column gets an empty string; for example,
            // a title list holding only a "ja" entry gives a filled titleJa and an empty titleEn.
            return CouponUsingEntity(
                historyId = coupon.id.longValue(),
                discountType = coupon.discountType,
                expireDatetimeString = CouponExpireDateTimeString(coupon.expireDateTime.toString()),
                isNearExpireDateTime = coupon.isNearExpireDatetime ?: false,
                useStatus = coupon.status,
                orderNo = coupon.orderNo,
                fareDiscountPrice = coupon.price?.let { CouponFareDiscountPrice(it.toInt()) },
                titleJa = coupon.titleList.find { title ->
                    title.language == "ja"
                }?.title ?: "",
                titleEn = coupon.titleList.find { title ->
                    title.language == "en"
                }?.title ?: "",
                descriptionJa = coupon.descriptionList.find { description ->
                    description.language == "ja"
                }?.description ?: "",
                descriptionEn = coupon.descriptionList.find { description ->
                    description.language == "en"
                }?.description ?: "",
            )
        }
    }


}
