package jp.soldario.userapp.domain.usecase.coupon

import couponlist.CouponListFragmentUseCase
import jp.soldario.userapp.data.repository.CouponRepository

class CouponListFragmentUseCaseImpl(private val couponRepository: CouponRepository) : CouponListFragmentUseCase {
  override suspend fun getCouponHistoryList() = run {
    couponRepository.fetchCoupons()
    // This call's result is what the function returns. A null result throws IllegalStateException.
    checkNotNull(couponRepository.deleteCoupon())
  }
}
