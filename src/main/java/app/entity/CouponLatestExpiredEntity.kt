/*
 * Stores one row per expired coupon history entry in the coupon_latest_expired table, built from a
 * CouponHistory by the companion factory. Each row is tied to a ReserveConfigEntity through
 * related_id, so it follows that parent's key changes and is deleted along with it. The factory
 * never sets relatedId, so rows it builds point to the parent whose related_id is 0 unless the
 * caller copies in another value.
 */
package app.entity

import androidx.compose.runtime.Stable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import jp.soldario.userapp.domain.model.CouponDiscountType
import jp.soldario.userapp.domain.model.CouponExpireDateTimeString
import jp.soldario.userapp.domain.model.CouponFareDiscountPrice
import jp.soldario.userapp.domain.model.CouponUseStatus
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.persist.api.soldario.coupon.CouponHistory

/**
 * deferred = true makes SQLite check the related_id link only when the transaction commits, so a
 * child row may be written before its parent within one transaction.
 */
@Entity(
    tableName = "coupon_latest_expired",
    primaryKeys = ["history_id"],
    foreignKeys = [
        ForeignKey(
            entity = ReserveConfigEntity::class,
            parentColumns = arrayOf("related_id"),
            childColumns = arrayOf("related_id"),
            onUpdate = ForeignKey.CASCADE,
            onDelete = ForeignKey.CASCADE,
            deferred = true
    )]
)
@Stable
data class CouponLatestExpiredEntity(
    @ColumnInfo(name = "history_id") val historyId: Long,
    @ColumnInfo(name = "related_id", index = true) val relatedId: Int = 0,
    @ColumnInfo(name = "discount_type") val discountType: CouponDiscountType,
    @ColumnInfo(name = "expire_date_time") val expireDatetimeString: CouponExpireDateTimeString,
    @ColumnInfo(name = "is_near_expire_date_time") val isNearExpireDateTime: Boolean,
    @ColumnInfo(name = "use_status") val useStatus: CouponUseStatus,
    @ColumnInfo(name = "order_no") val orderNo: OrderNo? = null,
    @ColumnInfo(name = "fare_discount_price") val fareDiscountPrice: CouponFareDiscountPrice? = null,
    @ColumnInfo(name = "title_ja") val titleJa: String,
    @ColumnInfo(name = "title_en") val titleEn: String,
    @ColumnInfo(name = "description_ja") val descriptionJa: String,
    @ColumnInfo(name = "description_en") val descriptionEn: String,
) {
    companion object Factory{
        /**
         * A missing isNearExpireDatetime counts as near expiry (true), and a missing price leaves
         * fareDiscountPrice null; a present price is converted with toInt.
         */
        fun toEntity(coupon: CouponHistory): CouponLatestExpiredEntity {
            // For each title and description the first entry tagged "ja" or "en" is used, and with
            // no match the column holds an empty string; for example, a titleList with only an
            // "en" entry gives an empty titleJa.
            return CouponLatestExpiredEntity(
                historyId = coupon.id.longValue(),
                discountType = coupon.discountType,
                expireDatetimeString = CouponExpireDateTimeString(coupon.expireDateTime.toString()),
                isNearExpireDateTime = coupon.isNearExpireDatetime ?: true,
                useStatus = coupon.status,
                orderNo = coupon.orderNo,
                fareDiscountPrice = coupon.price?.let { CouponFareDiscountPrice(it.toInt()) },
                titleJa = coupon.titleList.firstOrNull { it.language == "ja" }?.title ?: "",
                titleEn = coupon.titleList.firstOrNull { it.language == "en" }?.title ?: "",
                descriptionJa = coupon.descriptionList.firstOrNull { it.language == "ja" }?.description ?: "",
                descriptionEn = coupon.descriptionList.firstOrNull { it.language == "en" }?.description ?: "",
            )
        }
    }
}
