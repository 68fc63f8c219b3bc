/*
 * Suspending CoroutineScope-extension task that has the use case's coupon repository refresh
 * coupons.
 */
package jp.soldario.userapp.domain.usecase.top

import kotlinx.coroutines.CoroutineScope

internal class LaunchCouponTask(
    private val impl: TopViewActivityUseCaseImpl
) {
    suspend operator fun CoroutineScope.invoke() {
        impl.couponRepository.refreshCoupons()
    }
}
