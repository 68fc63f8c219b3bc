/*
 * Fetches ratings for a batch of orders, as the RatingApi implementation. Each call builds a block
 * that turns the order numbers into strings and calls the service inside handleError. That block
 * is passed to retryIO along with the app config, the base-system services and the app key,
 * refresh token and access token stores. The method's return type is inferred from retryIO, so
 * callers receive whatever that helper yields.
 */
package jp.soldario.userapp.data.api.soldario.repository

import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioApiService
import jp.soldario.userapp.data.api.soldario.util.handleError
import jp.soldario.userapp.data.api.soldario.util.retryIO
import jp.soldario.userapp.data.repository.ConfigRepository
import jp.soldario.userapp.domain.model.OrderNo
import app.remote.api.RatingApi
import app.storage.CachedStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import app.storage.UserStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken
import app.storage.ValueSlot

class RatingListByOrderNoApiRepositoryImpl(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioApiService,
    private val baseSystemApiService: RetrofitBaseSystemApiService,
    private val baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot,
) : RatingApi {
    override suspend fun ratingListByOrderNo(
        orders: List<OrderNo>
    ) = retryIO(
        block = {
            handleError(moshi) {
                // map keeps the list order, and an empty list is sent on as an empty list because
                // nothing here handles that case specially.
                service.ratingListByOrderNo(orders.map { it.toString() })
            }
        },
        moshi = moshi,
        appConfig = checkNotNull(firestoreRepository.fetchAppConfig()),
        baseSystemApiAuthService = baseSystemApiAuthService,
        baseSystemApiService = baseSystemApiService,
        appKeyRepository = appKeyRepository,
        refreshRepository = refreshRepository,
        userAccessTokenRepository = userAccessTokenRepository,
    )
}
