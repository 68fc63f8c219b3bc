/*
 * Requests reserve orders for a caller-supplied list of order numbers from the Soldario Retrofit
 * service. The app config is fetched first and must be present. The service call is wrapped in
 * handleError, and that block is run by retryIO. retryIO also receives the config, the base-system
 * services, and the app key and token stores, none of which this class uses directly.
 */
package jp.soldario.userapp.data.api.soldario.repository

import app.remote.api.ReserveOrderByOrderNoApi
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioApiService
import jp.soldario.userapp.data.api.soldario.util.handleError
import jp.soldario.userapp.data.api.soldario.util.retryIO
import jp.soldario.userapp.data.repository.ConfigRepository
import app.storage.CachedStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import app.storage.UserStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken
import app.storage.ValueSlot
import jp.soldario.userapp.data.api.soldario.response.ReserveOrderListResponse

/**
 * Holds only injected collaborators and no mutable state. moshi and service are used directly; the
 * rest are forwarded unchanged to retryIO.
 */
class ReserveOrderListByOrderNoApiRepositoryImpl (
  private val moshi: Moshi,
  private val service: RetrofitSoldarioApiService,
  private val baseSystemApiService: RetrofitBaseSystemApiService,
  private val baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
  private val appKeyRepository: CachedStore<AppKey>,
  private val firestoreRepository: ConfigRepository,
  private val refreshRepository: UserStore<RefreshToken>,
  private val userAccessTokenRepository: ValueSlot
) : ReserveOrderByOrderNoApi {
  /**
   * Duplicate order numbers are not removed or checked here. The response is whatever retryIO
   * yields, which may be null.
   */
  override  suspend fun reserveOrderListByOrderNo(orderNos: List<String>): ReserveOrderListResponse? {
    // checkNotNull throws IllegalStateException when the config is missing, so no request is sent
    // in that case.
    val appConfig = checkNotNull(firestoreRepository.fetchAppConfig())
    // Retry settings use their defaults; the request is wrapped with the API error handling.
    return retryIO(
      block = {
        handleError(moshi) {
          // The order numbers are passed through unchanged, so an empty list reaches the service
          // as given.
          service.reserveOrderListByOrderNo(orderNos)
        }
      },
      moshi = moshi,
      appConfig = appConfig,
      baseSystemApiAuthService = baseSystemApiAuthService,
      baseSystemApiService = baseSystemApiService,
      appKeyRepository = appKeyRepository,
      refreshRepository = refreshRepository,
      userAccessTokenRepository = userAccessTokenRepository
    )
  }
}
