/*
 * Flattens an applied Coupon into one Room row. Simple fields are copied across, value types are
 * embedded, and the bilingual title and description are split into four string columns. Order
 * number and fare discount price are nullable embeds, so a coupon may lack either.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import jp.soldario.userapp.domain.model.Coupon
import jp.soldario.userapp.domain.model.CouponDiscountType
import jp.soldario.userapp.domain.model.CouponExpireDateTimeString
import jp.soldario.userapp.domain.model.CouponFareDiscountPrice
import jp.soldario.userapp.domain.model.CouponUseStatus
import jp.soldario.userapp.domain.model.OrderNo

@Entity(tableName = "normal_applied_coupon")
data class NormalAppliedCouponEntity(
    @PrimaryKey
    val id: Int = 0,
    @ColumnInfo(name = "history_id")
    val historyId: Long,
    @ColumnInfo(name = "discount_type")
    val discountType: CouponDiscountType,
    @Embedded
    val expireDatetimeString: CouponExpireDateTimeString,
    val isNearExpireDateTime: Boolean,
    @ColumnInfo(name = "use_status")
    val useStatus: CouponUseStatus,
    @Embedded
    val orderNo: OrderNo? = null,
    @Embedded(prefix = "fare_discount_price_value_")
    val fareDiscountPrice: CouponFareDiscountPrice? = null,
    @ColumnInfo(name = "title_ja")
    val titleJa: String,
    @ColumnInfo(name = "title_en")
    val titleEn: String,
    @ColumnInfo(name = "description_ja")
    val descriptionJa: String,
    @ColumnInfo(name = "description_en")
    val descriptionEn: String
) {
    companion object {
        fun create(
            coupon: Coupon
        ): NormalAppliedCouponEntity =
                NormalAppliedCouponEntity(
                        historyId = coupon.couponHistoryId.longValue(),
                        discountType = coupon.discountType,
                        expireDatetimeString = coupon.expireDatetimeString,
                        isNearExpireDateTime = coupon.isNearExpireDatetime,
                        useStatus = coupon.useStatus,
                        orderNo = coupon.orderNo,
                        fareDiscountPrice = coupon.fareDiscountPrice,
                        titleJa = coupon.couponTitle.ja.toString(),
                        titleEn = coupon.couponTitle.en.toString(),
                        descriptionJa = coupon.couponDescription.ja.toString(),
                        descriptionEn = coupon.couponDescription.en.toString()
                )
    }
}
