/*
 * Saves a credit card that has passed 3-D Secure. saveCreditCard packs the app key, the token and
 * two CreditCardData fields into a Moshi-serialized request. It sends the request through retryIO,
 * with analytics recorded under "AddCreditCardBy3DSecure" before processResponse handles the
 * result.
 */
package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker2
import api2.CreditCardSaveApi
import app.storage.CachedStore
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.request.AddCreditCardBy3DSecureParam
import jp.soldario.userapp.data.api.base_system.request.AddCreditCardBy3DSecureRequestParam
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody
import jp.soldario.userapp.model.datastore.local.config.CreditCardData
import response.processRequestAnalytics
import response.processResponse

/**
 * Registers a credit card that has already passed 3-D Secure, identified by the zenmedex token
 * rather than raw card numbers.
 */
class AddCreditCardBy3DSecureApiRepositoryImpl(
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val service: RetrofitBaseSystemApiService,
    private val analyticsEventProvider: AnalyticsTracker2,
): CreditCardSaveApi
{
    // zenmedexToken is passed through unchanged; only the card name and owner name are read from
    // creditCardData.
    override suspend fun saveCreditCard(
        creditCardData: CreditCardData,
        zenmedexToken: String,
    ) = run {
        // Built before retryIO, so the app key lookup and serialization happen once per
        // saveCreditCard call. isDefault is fixed to false, so a card saved here is never
        // requested as the default, whereas the CAB card path forwards its caller's flag.
        val body = JsonRequestBody(
            moshi,
            AddCreditCardBy3DSecureRequestParam(
                AddCreditCardBy3DSecureParam(
                    appKey = appKeyRepository.get(),
                    zenmedexToken = zenmedexToken,
                    description = creditCardData.cardName,
                    isDefault = false,
                    cardOwnerFullName = creditCardData.cardOwnerFullName,
                )
            )
        )
        // The run block returns this expression, so saveCreditCard's result type is inferred from
        // what processResponse returns.
        retryIO {
            service.addCreditCardBy3DSecure(body).processRequestAnalytics(
                analyticsEventProvider,
                "AddCreditCardBy3DSecure",
            ).processResponse()
        }
    }
}
