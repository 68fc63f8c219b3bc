/*
 * Sends a business account token to the service's attach endpoint, together with the app key from
 * a cached store. The request body comes from AttachRequestParam, serialized by JsonRequestBody
 * with the shared Moshi. The whole call runs through handleError inside retryIO.
 */
package jp.soldario.userapp.data.api.soldario_business.repository

import app.storage.CachedStore
import com.squareup.moshi.Moshi
import business.BusinessTokenStore
import jp.soldario.userapp.data.api.soldario_business.RetrofitSoldarioBusinessApiService
import jp.soldario.userapp.data.api.soldario_business.request.AttachRequestParam
import jp.soldario.userapp.data.api.soldario_business.util.handleError
import jp.soldario.userapp.data.api.soldario_business.util.retryIO
import jp.soldario.userapp.domain.model.business.BusinessAccountToken
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody

class AttachApiRepositoryImpl(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioBusinessApiService,
    private val appKeyRepository: CachedStore<AppKey>,
) : BusinessTokenStore {

    override suspend fun store(token: BusinessAccountToken) =
        retryIO {
            handleError(moshi) {
                val appKey = appKeyRepository.get()
                // AttachRequestParam takes the token first and the app key second. The same Moshi
                // instance that handleError receives also serializes this body.
                val body = JsonRequestBody(moshi, AttachRequestParam(token, appKey))
                service.attach(body)
            }
        }
}
