/*
 * Implements CouponApi by running the coupon history request through the shared retryIO helper.
 * That helper gets a lambda that makes the request, plus the base-system auth and API services,
 * the app key cache, the refresh token store and the access token slot. The request inside the
 * lambda is wrapped in handleError with the same Moshi instance.
 */
package jp.soldario.userapp.data.api.soldario.repository

import app.remote.api.CouponApi
import app.storage.CachedStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import app.storage.UserStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken
import app.storage.ValueSlot
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioApiService
import jp.soldario.userapp.data.api.soldario.util.handleError
import jp.soldario.userapp.data.api.soldario.util.retryIO
import jp.soldario.userapp.data.repository.ConfigRepository
import jp.soldario.userapp.domain.model.CouponDiscountType
import jp.soldario.userapp.domain.model.CouponUseRequestStatus

class CouponHistoryApiRepositoryImpl(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioApiService,
    private val baseSystemApiService: RetrofitBaseSystemApiService,
    private val baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot,
) : CouponApi {
    /**
     * Both filters go straight into couponHistoryList, and a null discountType is passed through
     * unchanged. The result type is whatever retryIO returns for this block.
     */
    override suspend fun findCoupons(
        couponIds: List<CouponUseRequestStatus>,
        discountType: CouponDiscountType?
    ) = retryIO(
        block = { handleError(moshi) { service.couponHistoryList(couponIds, discountType) } },
        moshi = moshi,
        appConfig = checkNotNull(firestoreRepository.fetchAppConfig()),
        baseSystemApiAuthService = baseSystemApiAuthService,
        baseSystemApiService = baseSystemApiService,
        appKeyRepository = appKeyRepository,
        refreshRepository = refreshRepository,
        userAccessTokenRepository = userAccessTokenRepository,
    )
}
