/*
 * Sends a CAB card registration to the base system. setDefaultPaymentMethod copies the card fields
 * and the stored app key into a nested request and serializes it with Moshi. It then runs the
 * service call inside retryIO, recording analytics before the response is processed. The function
 * returns whatever processResponse yields from that block.
 */
package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker2
import api2.DefaultPaymentMethodApi
import app.storage.CachedStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import app.booking.CabCardData
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.request.AddCABCardParam
import jp.soldario.userapp.data.api.base_system.request.AddCABCardRequestParam
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import response.processRequestAnalytics
import response.processResponse

/**
 * Implements DefaultPaymentMethodApi. Every field is a constructor dependency, and nothing is kept
 * between calls.
 */
internal class AddCabCardApiRepositoryImpl(
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val service: RetrofitBaseSystemApiService,
    private val analyticsEventProvider: AnalyticsTracker2,
) : DefaultPaymentMethodApi
{
    override suspend fun setDefaultPaymentMethod(
        cabCardData: CabCardData
    ) = run {
        // The request body is built once; only the call itself is retried.
        val body = JsonRequestBody(
            moshi,
            AddCABCardRequestParam(
                AddCABCardParam(
                    appKey = appKeyRepository.get(),
                    cabCardNo = cabCardData.cabCardNo,
                    cardPass = cabCardData.cardPass,
                    cardExp = cabCardData.cardExp,
                    description = cabCardData.description,
                    isDefault = cabCardData.isDefault,
                )
            )
        )
        retryIO {
            // processRequestAnalytics runs on the raw call result before processResponse, so the
            // "AddCabCard" event is recorded ahead of any handling that processResponse applies.
            service.addCabCard(body).processRequestAnalytics(
                analyticsEventProvider,
                "AddCabCard",
            ).processResponse()
        }
    }
}
