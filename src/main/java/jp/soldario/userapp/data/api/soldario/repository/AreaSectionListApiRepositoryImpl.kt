/*
 * Answers SettingsApi's fetchSettings with the area section list from the Soldario API. The call
 * first reads the app config from ConfigRepository and then runs the area section request through
 * handleError inside retryIO. retryIO also receives the base-system services, the app key store,
 * the refresh token store and the access token slot. The repository keeps no state of its own and
 * only forwards its constructor dependencies.
 */
package jp.soldario.userapp.data.api.soldario.repository

import com.squareup.moshi.Moshi
import app.remote.api.SettingsApi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioApiService
import jp.soldario.userapp.data.api.soldario.util.handleError
import jp.soldario.userapp.data.api.soldario.util.retryIO
import jp.soldario.userapp.data.repository.ConfigRepository
import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.GetAreaSectionListResponse
import app.storage.CachedStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import app.storage.UserStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken
import app.storage.ValueSlot

class AreaSectionListApiRepositoryImpl(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioApiService,
    private val baseSystemApiService: RetrofitBaseSystemApiService,
    private val baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot
) : SettingsApi {

    override suspend fun fetchSettings(): GetAreaSectionListResponse {
        // checkNotNull throws IllegalStateException when fetchAppConfig returns null, so no
        // request is made without a config. The result, held as carTypeCode, is passed on as
        // appConfig.
        val carTypeCode = checkNotNull(firestoreRepository.fetchAppConfig())
        return retryIO(
            block = {
                handleError(moshi) {
                    // The request is passed as a lambda, so retryIO controls when and how many
                    // times it runs. handleError wraps the call itself and uses moshi.
                    service.areaSection()
                }
            },
            moshi = moshi,
            baseSystemApiAuthService = baseSystemApiAuthService,
            baseSystemApiService = baseSystemApiService,
            appKeyRepository = appKeyRepository,
            appConfig = carTypeCode,
            refreshRepository = refreshRepository,
            userAccessTokenRepository = userAccessTokenRepository
        )
    }
}
