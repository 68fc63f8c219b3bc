package usecase

import app.coupon.CouponSyncer

/**
 * The friend-referral code page's step after a registered code: the user's coupons are fetched again, as the
 * coupon-code page does after its code ([CouponSyncer.sync]).
 */
class RegisterFriendReferralUseCaseImpl(private val couponSyncer: CouponSyncer) : RegisterFriendReferralUseCase {
    override suspend fun register() {
        couponSyncer.sync()
    }
}
