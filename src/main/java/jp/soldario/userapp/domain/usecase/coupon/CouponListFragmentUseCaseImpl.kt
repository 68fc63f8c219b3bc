/*
 * Fetches coupons through the repository, then returns deleteCoupon's result, throwing
 * IllegalStateException when that result is null.
 */
package jp.soldario.userapp.domain.usecase.coupon

import app.coupon.CouponFetcher
import jp.soldario.userapp.data.repository.CouponRepository

class CouponListFragmentUseCaseImpl(private val couponRepository: CouponRepository) : CouponFetcher {
  override suspend fun fetch() = run {
    couponRepository.fetchCoupons()
    checkNotNull(couponRepository.deleteCoupon())
  }
}
