/*
 * Deletes a credit card payment method on the server through the CreditCardRemovalApi contract.
 * The cached app key and the card's zenmeDex member id, as a string, go into a nested request
 * object serialized with Moshi. The call runs inside retryIO, and its reply is checked by
 * BaseSystemResponseHelper.checkResponse under the "DeleteCreditCard" label and then by
 * processResponse.
 */
package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker2
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.request.DeleteCreditCardParam
import jp.soldario.userapp.data.api.base_system.request.DeleteCreditCardRequestParam
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import api2.CreditCardRemovalApi
import response.processResponse
import jp.soldario.userapp.data.api.base_system.response.BaseSystemResponseHelper
import app.storage.CachedStore

class DeleteCreditCardApiRepositoryImpl(
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val service: RetrofitBaseSystemApiService,
    private val analyticsEventProvider: AnalyticsTracker2
) :
    CreditCardRemovalApi {

    override suspend fun deleteCreditCard(card: PaymentMethod.Private.CreditCard) {
        // The app key is read once, before the body is built, so every retry attempt carries the
        // same key.
        val appKey = appKeyRepository.get()

        val body = JsonRequestBody(
            moshi, DeleteCreditCardRequestParam(
                DeleteCreditCardParam(
                    appKey = appKey,
                    zenmedexKaiinId = card.zenmeDexMemberId.toString()
                )
            )
        )
        retryIO {
            val response =
                BaseSystemResponseHelper.checkResponse(service.deleteCreditCard(body), analyticsEventProvider, "DeleteCreditCard")
            // The processed result is discarded, and the function returns Unit.
            response.processResponse()
        }
    }
}
