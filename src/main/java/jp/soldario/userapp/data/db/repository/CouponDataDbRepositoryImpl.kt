package jp.soldario.userapp.data.db.repository

import androidx.room.withTransaction
import app.dao.CouponBaseDao
import app.dao.ObservableDao
import app.datasource.CouponHistorySource
import app.entity.CouponAvailableEntity
import app.entity.CouponBase
import app.entity.CouponLatestExpiredEntity
import app.entity.CouponUsingEntity
import jp.soldario.userapp.data.db.InMemoryAppDatabase
import jp.soldario.userapp.data.db.dao.CouponAvailableDao
import jp.soldario.userapp.data.db.dao.CouponLatestExpiredDao
import jp.soldario.userapp.data.db.dao.CouponUsingDao
import jp.soldario.userapp.domain.model.CouponDiscountType
import jp.soldario.userapp.domain.model.persist.api.soldario.coupon.CouponHistoryListResponse
import jp.soldario.userapp.util.Optionals
import kotlinx.coroutines.flow.map
import app.data.CouponBaseWithHistory
import app.data.CouponDataKt

class CouponDataDbRepositoryImpl(
    private val db: InMemoryAppDatabase,
    private val couponBaseDao: CouponBaseDao,
    private val couponDataDao: ObservableDao<CouponBaseWithHistory>,
    private val couponAvailableDao: CouponAvailableDao,
    private val couponLatestExpiredDao: CouponLatestExpiredDao,
    private val couponUsingDao: CouponUsingDao,
) : CouponHistorySource {

    /**
     * When fetchAll yields null, the null is returned as is and no conversion runs.
     */
    override suspend fun fetchCoupons() = couponDataDao.fetchAll()?.let { CouponDataKt.toDomain(it) }

    override fun observeCoupons() = couponDataDao.observeAll().map {
        // Null is wrapped rather than filtered out, so the flow emits once for every upstream
        // value, including when nothing is stored.
        Optionals.of(it?.let { CouponDataKt.toDomain(it) })
    }

    override suspend fun saveCoupons(response: CouponHistoryListResponse) {
        // The same UNKNOWN filter is applied to all three lists, so a list holding only UNKNOWN
        // entries empties its table on save.
        val availableList = response.availableCouponHistoryList
            .filter { it.discountType != CouponDiscountType.UNKNOWN }
            .map {
                CouponAvailableEntity.fromCouponHistory(it)
            }

        val latestExpiredCouponList = response.latestExpiredCouponHistoryList
            .filter { it.discountType != CouponDiscountType.UNKNOWN }
            .map {
                CouponLatestExpiredEntity.toEntity(it)
            }

        val usingCouponList = response.usingCouponHistoryList
            .filter { it.discountType != CouponDiscountType.UNKNOWN }
            .map {
                CouponUsingEntity.fromCouponHistory(it)
            }
        // The base insert and the three replacements run in one transaction, so a failure in any
        // step rolls back all of them and readers never see old and new lists mixed.
        db.withTransaction {
            couponBaseDao.insertCouponBase(CouponBase())
            couponAvailableDao.deleteAndInsertAll(availableList)
            couponLatestExpiredDao.deleteAndInsertAll(latestExpiredCouponList)
            couponUsingDao.deleteAndInsertAll(usingCouponList)
        }
    }
}
