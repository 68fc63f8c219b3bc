/*
 * Keeps one applied Coupon through ReceiptDao. saveCoupon converts it with
 * NormalAppliedCouponEntity.create, fetchCoupons turns the loaded entity back with toCoupon, and
 * clearCoupons removes what was stored.
 */
package jp.soldario.userapp.data.db.repository

import app.dao.ReceiptDao
import app.datasource.AppliedCouponRepository
import app.entity.NormalAppliedCouponEntity
import app.entity.CouponFromSummaryKt
import jp.soldario.userapp.domain.model.Coupon

class NormalAppliedCouponDbRepositoryImpl(
    private val dao: ReceiptDao
) : AppliedCouponRepository {
    override suspend fun fetchCoupons(): Coupon? {
        val normalAppliedCouponEntity = dao.loadReceipts()
        // Returns null when the DAO loads no entity.
        return normalAppliedCouponEntity?.let { CouponFromSummaryKt.toCoupon(it) }
    }

    override suspend fun saveCoupon(coupon: Coupon) {
        dao.saveReceipt(NormalAppliedCouponEntity.create(coupon))
    }

    override suspend fun clearCoupons() {
        dao.clearReceipts()
    }
}
