/*
 * Fetches accounts from the business API service. It reads the app key from a cached store and
 * passes it to the service call, which runs through handleError with the shared Moshi inside
 * retryIO.
 */
package jp.soldario.userapp.data.api.soldario_business.repository

import app.storage.CachedStore
import com.squareup.moshi.Moshi
import business.Provider
import jp.soldario.userapp.data.api.soldario_business.RetrofitSoldarioBusinessApiService
import jp.soldario.userapp.data.api.soldario_business.util.handleError
import jp.soldario.userapp.data.api.soldario_business.util.retryIO
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey

class AccountsApiRepositoryImpl(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioBusinessApiService,
    private val appKeyRepository: CachedStore<AppKey>,
) : Provider {

    override suspend fun fetch() =
        retryIO {
            handleError(moshi) {
                // The key is read inside the block, so if retryIO runs the block again, the key is
                // read again too.
                val appKey = appKeyRepository.get()
                service.accounts(appKey)
            }
        }
}
