/*
 * Deletes a CAB card payment method on the server through the CabCardRemovalApi contract. The
 * card's member id is turned into a string and wrapped, together with the cached app key, in a
 * nested request object that is serialized with Moshi. The request goes out inside retryIO and
 * passes through BaseSystemResponseHelper.checkResponse, labelled "DeleteCabCard" for analytics,
 * and then through processResponse.
 */
package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker2
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.request.DeleteCabCardParam
import jp.soldario.userapp.data.api.base_system.request.DeleteCabCardRequestParam
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import api2.CabCardRemovalApi
import response.processResponse
import jp.soldario.userapp.data.api.base_system.response.BaseSystemResponseHelper
import app.storage.CachedStore

class DeleteCabCardApiRepositoryImpl(
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val service: RetrofitBaseSystemApiService,
    private val analyticsEventProvider: AnalyticsTracker2
) :
    CabCardRemovalApi {

    override suspend fun deleteCabCard(card: PaymentMethod.Private.CABCard) {
        // memberId is sent in its toString form as cabKaiinId, nested as DeleteCabCardParam inside
        // DeleteCabCardRequestParam.
        val body = JsonRequestBody(
            moshi, DeleteCabCardRequestParam(
                DeleteCabCardParam(
                    appKey = appKeyRepository.get(),
                    cabKaiinId = card.memberId.toString()
                )
            )
        )
        retryIO {
            val response =
                BaseSystemResponseHelper.checkResponse(service.deleteCabCard(body), analyticsEventProvider, "DeleteCabCard")
            // Nothing is returned from this result, so the function completes with Unit once the
            // retry block finishes.
            response.processResponse()
        }
    }
}
