/*
 * Sends a detach request for a business account id, paired with the app key from a cached store.
 * The body is built by JsonRequestBody from DetachRequestParam with the shared Moshi. The call
 * runs through handleError inside retryIO.
 */
package jp.soldario.userapp.data.api.soldario_business.repository

import app.storage.CachedStore
import com.squareup.moshi.Moshi
import business.BusinessAccountLookup
import jp.soldario.userapp.data.api.soldario_business.RetrofitSoldarioBusinessApiService
import jp.soldario.userapp.data.api.soldario_business.request.DetachRequestParam
import jp.soldario.userapp.data.api.soldario_business.util.handleError
import jp.soldario.userapp.data.api.soldario_business.util.retryIO
import jp.soldario.userapp.domain.model.business.BusinessAccountId
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody

class DetachApiRepositoryImpl(
    private val moshi: Moshi,
    private val service: RetrofitSoldarioBusinessApiService,
    private val appKeyRepository: CachedStore<AppKey>,
) : BusinessAccountLookup {

    /**
     * Because this has a block body and no return, the result of retryIO is dropped and find
     * returns Unit. By contrast, fetch and store have expression bodies.
     */
    override suspend fun find(id: BusinessAccountId) {
        retryIO {
            handleError(moshi) {
                val appKey = appKeyRepository.get()
                // DetachRequestParam takes the app key first, the reverse of the argument order in
                // AttachRequestParam.
                val body = JsonRequestBody(moshi, DetachRequestParam(appKey, id))
                service.detach(body)
            }
        }
    }
}
