/*
 * Sends the user's chosen language code to the Soldario API through updateUserLanguage. It follows
 * the same wiring as the other repositories: the service call runs inside handleError, and that
 * runs inside retryIO. retryIO also receives Moshi, the app config, both base-system services, the
 * app key store, the refresh token store and the access token slot.
 */
package jp.soldario.userapp.data.api.soldario.repository

import app.storage.CachedStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import app.storage.UserStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.oauth.RefreshToken
import app.storage.ValueSlot
import com.squareup.moshi.Moshi
import app.remote.api.LanguageApi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiAuthService
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.soldario.RetrofitSoldarioApiService
import jp.soldario.userapp.data.api.soldario.util.handleError
import jp.soldario.userapp.data.api.soldario.util.retryIO
import jp.soldario.userapp.data.repository.ConfigRepository
import jp.soldario.userapp.model.datastore.local.config.LanguageCode

/**
 * Implements LanguageApi. Every dependency is injected through the constructor and only forwarded
 * to retryIO or used by the request block.
 */
class UpdateUserLanguageApiRepositoryImpl(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioApiService,
    private val baseSystemApiService: RetrofitBaseSystemApiService,
    private val baseSystemApiAuthService: RetrofitBaseSystemApiAuthService,
    private val appKeyRepository: CachedStore<AppKey>,
    private val firestoreRepository: ConfigRepository,
    private val refreshRepository: UserStore<RefreshToken>,
    private val userAccessTokenRepository: ValueSlot,
) : LanguageApi {

    /**
     * Despite its name, this sends an update through service.updateUserLanguage. The block body
     * discards retryIO's result, so callers receive Unit and learn of failures only through thrown
     * exceptions.
     */
    override suspend fun fetchLanguageSettings(languageCode: LanguageCode) {
        // The config lookup and checkNotNull run before retryIO, so a null config throws
        // IllegalStateException without any request. The language is sent as
        // languageCode.toString(), so its wire form depends on that toString.
        retryIO(
            moshi = moshi,
            appConfig = checkNotNull(firestoreRepository.fetchAppConfig()),
            baseSystemApiAuthService = baseSystemApiAuthService,
            baseSystemApiService = baseSystemApiService,
            appKeyRepository = appKeyRepository,
            refreshRepository = refreshRepository,
            userAccessTokenRepository = userAccessTokenRepository,
            block = {
                handleError(moshi) { service.updateUserLanguage(languageCode.toString()) }
            },
        )
    }

}
