/*
 * Exchanges points for a prize by sending a prize id and quantity to the Soldario API service. The
 * service call is wrapped first in handleError and then in retryIO. The Moshi instance, the app
 * config and the base-system services and stores held by this class are passed to retryIO and are
 * not otherwise used here.
 */
package jp.soldario.userapp.data.api.soldario.repository

import app.storage.CachedStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import app.storage.UserStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken
import app.storage.ValueSlot
import com.squareup.moshi.Moshi
import app.remote.api.PointPrizeExchangeApi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioApiService
import jp.soldario.userapp.data.api.soldario.util.handleError
import jp.soldario.userapp.data.api.soldario.util.retryIO
import jp.soldario.userapp.data.repository.ConfigRepository

/**
 * 特典のポイント交換
 */
class UpdatePointPrizesApiRepositoryImpl(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioApiService,
    private val baseSystemApiService: RetrofitBaseSystemApiService,
    private val baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot,
) : PointPrizeExchangeApi {

    /**
     * fetchAppConfig is called on every invocation. If it returns null, checkNotNull throws
     * IllegalStateException before retryIO starts, so no request is sent. The expression body
     * makes this method return whatever retryIO returns. pointPrizeId and quantity are not checked
     * here, so zero or negative values reach the service unchanged.
     */
    override suspend fun postPointPrizes(pointPrizeId: Int, quantity: Int) =
        retryIO(
            moshi = moshi,
            appConfig = checkNotNull(firestoreRepository.fetchAppConfig()),
            baseSystemApiAuthService = baseSystemApiAuthService,
            baseSystemApiService = baseSystemApiService,
            appKeyRepository = appKeyRepository,
            refreshRepository = refreshRepository,
            userAccessTokenRepository = userAccessTokenRepository,
            block = {
                handleError(moshi) { service.postPointPrizes(pointPrizeId, quantity) }
            },
        )

}
