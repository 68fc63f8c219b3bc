/*
 * Registers a payment card with the base system's updateCreditCardInformation endpoint. Both
 * public methods build the same UpdateCreditCardInformationParam shape: they fill exactly one of
 * the two member-id fields and put the card name in description. They then hand the Moshi-backed
 * JsonRequestBody to the private request helper. The helper sends it inside retryIO and passes the
 * result through processRequestAnalytics tagged "UpdateCreditCardInformation" and then
 * processResponse.
 */
package jp.soldario.userapp.data.api.base_system.repository

import analytics.AnalyticsTracker2
import api2.PaymentMethodRegistrationApi
import app.storage.CachedStore
import response.processResponse
import response.processRequestAnalytics
import com.squareup.moshi.Moshi
import jp.soldario.userapp.data.api.base_system.RetrofitBaseSystemApiService
import jp.soldario.userapp.data.api.base_system.request.UpdateCreditCardInformationParam
import jp.soldario.userapp.data.api.base_system.request.UpdateCreditCardInformationRequestParam
import jp.soldario.userapp.data.api.util.retryIO
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.persist.api.basesystem.AppKey
import jp.soldario.userapp.domain.repository.api.retrofit.JsonRequestBody

class UpdateCreditCardInformationApiRepositoryImpl(
    private val service: RetrofitBaseSystemApiService,
    private val moshi: Moshi,
    private val appKeyRepository: CachedStore<AppKey>,
    private val analyticsEventProvider: AnalyticsTracker2
) : PaymentMethodRegistrationApi {

    /**
     * For a CAB card only cabKaiinId is filled and zenmedexKaiinId is null, so the server
     * tells the card type by which id is present.
     */
    override suspend fun registerCabCard(
        card: PaymentMethod.Private.CABCard
    ) = request(
        JsonRequestBody(
            moshi,
            UpdateCreditCardInformationRequestParam(
                UpdateCreditCardInformationParam(
                    appKey = appKeyRepository.get(),
                    zenmedexKaiinId = null,
                    cabKaiinId = card.memberId.toString(),
                    description = card.cardName
                )
            )
        )
    )

    /**
     * For a credit card the roles flip: zenmedexKaiinId carries the zenmeDex member id and
     * cabKaiinId is null.
     */
    override suspend fun registerCreditCard(
        card: PaymentMethod.Private.CreditCard
    ) = request(
        JsonRequestBody(
            moshi,
            UpdateCreditCardInformationRequestParam(
                UpdateCreditCardInformationParam(
                    appKey = appKeyRepository.get(),
                    zenmedexKaiinId = card.zenmeDexMemberId.toString(),
                    cabKaiinId = null,
                    description = card.cardName,
                )
            )
        )
    )

    /**
     * Shared by registerCabCard and registerCreditCard; because both use expression bodies, their
     * return type is whatever retryIO yields here. The body, and the AppKey read while building
     * it, are fixed before this runs, so every attempt inside retryIO sends identical content.
     */
    private suspend fun request(requestBody: JsonRequestBody) = retryIO{
        // The analytics label is the same for both card kinds, so it does not tell the two
        // registrations apart.
        service.updateCreditCardInformation(
            requestBody
        ).processRequestAnalytics(
            analyticsEventProvider,
            "UpdateCreditCardInformation"
        ).processResponse()
    }
}
