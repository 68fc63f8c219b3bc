/*
 * Decides which coupon applies to a booking by combining the remote coupon APIs, a local cache of
 * coupon lists and a store for one applied coupon. fetchCoupons requests coupons for every
 * CouponUseRequestStatus value and caches them. The selection methods read only that cache through
 * deleteCoupon, so they see nothing until fetchCoupons has run. fetchCouponHistory picks an
 * auto-applied coupon, fetchAvailableCoupons stores one, and clearCoupons turns the stored coupon
 * into an AppliedCoupon state.
 */
package jp.soldario.userapp.data.repository

import jp.soldario.userapp.domain.model.AppliedCoupon
import jp.soldario.userapp.domain.model.Coupon
import jp.soldario.userapp.domain.model.CouponAppliedType
import jp.soldario.userapp.domain.model.CouponDiscountType
import jp.soldario.userapp.domain.model.CouponUseRequestStatus
import kotlinx.coroutines.flow.Flow
import app.datasource.AppliedCouponRepository
import app.datasource.CouponHistorySource
import app.booking.CaseInsensitiveString
import app.booking.CouponLists as CouponData
import jp.soldario.userapp.util.Option
import app.remote.api.CouponApi
import app.remote.api.RegisterApi
import jp.soldario.userapp.domain.model.persist.api.soldario.coupon.RegisterCouponResponse

class CouponRepositoryImpl(
    private val couponHistoryApiRepository: CouponApi,
    private val registerCouponApiRepository: RegisterApi,
    private val couponDataDbRepository: CouponHistorySource,
    private val normalAppliedCouponDbRepository: AppliedCouponRepository,
    private val userRepository: UserRepository2,
    ): CouponRepository {
    override suspend fun fetchCoupons() {
        val couponHistory = couponHistoryApiRepository.findCoupons(
            CouponUseRequestStatus.toList(),
            null
        )
        couponDataDbRepository.saveCoupons(couponHistory)
    }

    override suspend fun useCoupon(code: CaseInsensitiveString): RegisterCouponResponse {
        return registerCouponApiRepository.register(code)
    }

    /**
     * With no stored coupon, the result depends on the cache: Empty when there are no fare
     * discount coupons, None when some exist but none is applied.
     */
    private suspend fun createNormalAppliedCoupon(coupon: Coupon?): AppliedCoupon {
        if(coupon != null) {
            // A stored coupon is always reported as user selected, even when it was stored by
            // fetchAvailableCoupons.
            return AppliedCoupon.Applied.Complete(coupon, CouponAppliedType.USER_SELECTED)
        } else {
            val coupon = deleteCoupon()
            // A missing cache or list counts as 0; for example, two fare discounts and one reserve
            // fee coupon give 2, so the result is None.
            val couponCount = coupon?.availableList?.filter { it.discountType == CouponDiscountType.FARE_DISCOUNT }?.size ?: 0
            if(couponCount == 0) {
                return AppliedCoupon.Empty
            } else {
                return AppliedCoupon.None
            }
        }
    }

    /**
     * Passing null clears any stored coupon rather than saving nothing, which drops an earlier
     * selection.
     */
    override suspend fun saveCoupon(coupon: Coupon?) {
        if(coupon != null) {
            normalAppliedCouponDbRepository.saveCoupon(coupon)
        } else {
            normalAppliedCouponDbRepository.clearCoupons()
        }
    }

    /**
     * Reads the stored coupon and maps it through createNormalAppliedCoupon; nothing is removed
     * here.
     */
    override suspend fun clearCoupons(): AppliedCoupon {
        return createNormalAppliedCoupon(normalAppliedCouponDbRepository.fetchCoupons())
    }

    override suspend fun fetchCouponHistory(): AppliedCoupon {
        // If the cache or its available list is missing, the result is Empty.
        val coupons = deleteCoupon()?.availableList ?: return AppliedCoupon.Empty

        val premiumCoupon = coupons.filter {
            it.discountType == CouponDiscountType.RESERVE_SYSTEM_FEE_FREE
        }.minByOrNull {
            // Expiry strings are compared as ZonedDateTime values; on a tie, minByOrNull keeps the
            // first coupon in list order.
            it.expireDatetimeString.toZonedDateTime()
        }

        // The earliest-expiring reserve fee coupon is applied only for non-premium users
        if (premiumCoupon != null && !userRepository.fetchUser().isPremium) {
            return AppliedCoupon.Applied.Complete(premiumCoupon, CouponAppliedType.AUTO_APPLIED)
        }

        // Used for premium users, and whenever there is no reserve fee coupon.
        val discountCoupon = coupons.filter {
            it.discountType == CouponDiscountType.FARE_DISCOUNT
        }.minByOrNull {
            it.expireDatetimeString.toZonedDateTime()
        }

        return discountCoupon?.let {
            AppliedCoupon.Applied.Complete(it, CouponAppliedType.AUTO_APPLIED)
        } ?: AppliedCoupon.Empty
    }

    override suspend fun refreshCoupons() {
        // Only the applied coupon is removed; the cached coupon lists stay.
        normalAppliedCouponDbRepository.clearCoupons()
    }

    override fun couponFlow(): Flow<Option<CouponData>> {
        return couponDataDbRepository.observeCoupons()
    }

    override suspend fun deleteCoupon(): CouponData? {
        // Reads the cached lists without deleting them and returns null when nothing is cached.
        return couponDataDbRepository.fetchCoupons()
    }

    override suspend fun fetchAvailableCoupons() {
        val couponData = deleteCoupon()?.availableList?.filter { coupon ->
            coupon.discountType == CouponDiscountType.FARE_DISCOUNT
        }?.minByOrNull {
            it.expireDatetimeString.toZonedDateTime()
        }
        // When no fare discount coupon exists, couponData is null, so saveCoupon clears the stored
        // coupon.
        saveCoupon(couponData)
    }
}
