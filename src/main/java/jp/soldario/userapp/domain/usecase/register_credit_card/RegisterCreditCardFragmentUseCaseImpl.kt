/*
 * Handles the credit card steps of payment setup. It checks whether a member already has a card,
 * registers a card through 3-D Secure, and sets a card as the default payment by sending JSON to
 * the profile API. The registration and default-setting calls send analytics events through
 * AnalyticsTracker2 around the repository calls.
 */
package jp.soldario.userapp.domain.usecase.register_credit_card

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import api2.UserProfileApi
import com.squareup.moshi.Moshi
import creditcard.CreditCardRegistrationResult
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.InitialSettingEventValue
import jp.soldario.userapp.analytics.firebase.IsDefaultValue
import jp.soldario.userapp.analytics.firebase.PaymentMethodRegistrationValue
import jp.soldario.userapp.analytics.firebase.PaymentMethodValue
import jp.soldario.userapp.data.repository.NewPaymentRepository
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.domain.model.persist.DefaultPaymentData
import jp.soldario.userapp.model.datastore.local.config.CreditCardData
import jp.soldario.userapp.domain.usecase.register_credit_card.RegisterCreditCardFragmentUseCase

class RegisterCreditCardFragmentUseCaseImpl(
    private val moshi: Moshi,
    private val defaultPaymentPreferenceApiRepository: UserProfileApi,
    private val newPaymentRepository: NewPaymentRepository
) : RegisterCreditCardFragmentUseCase {

    override suspend fun setDefaultCreditCard(zenmeDexKaiinId: String) {
        // The body is a CreditCard variant of DefaultPaymentData that holds only the given member
        // ID.
        val json = moshi.adapter(DefaultPaymentData::class.java).nullSafe().toJson(
            DefaultPaymentData.CreditCard(
                DefaultPaymentData.Attribute.CreditCardAttribute(
                    zenmeDexKaiinId = zenmeDexKaiinId
                )
            )
        )
        defaultPaymentPreferenceApiRepository.updateUserName(json)
        // The default-setting event is tracked only after updateUserName returns, so if that call
        // throws, no event is sent.
        AnalyticsTracker2.track(AnalyticsData(AnalyticsEventType.PAYMENT_METHOD_DEFAULT_SETTING, mapOf(
            EventParamsKey.VALUE to PaymentMethodValue.CARD,
        )))
    }

    // trueの場合は会員IDが存在している
    override suspend fun existsCreditCard(zenmeDexMemberId: ZenmeDexMemberId): Boolean {
        // The full card list is fetched on every call and member IDs are compared by equality, so
        // an empty list gives false.
        val response = newPaymentRepository.fetchCreditCardResponse()
        return response.creditCards.any{ it.zenmeDexMemberId == zenmeDexMemberId }
    }


    override suspend fun registerCreditCardBy3dSecure(data: CreditCardData): CreditCardRegistrationResult {
        // Events go out in a fixed order, with CREDITCARD_REGISTRATION before the call and
        // PAYMENT_METHOD_REGISTRATION and CREDITCARD_REGISTRATION_PASSED after it. If registration
        // throws, only the first event is sent.
        AnalyticsTracker2.track(AnalyticsData(AnalyticsEventType.INITIAL_SETTING, mapOf(
            EventParamsKey.VALUE to InitialSettingEventValue.CREDITCARD_REGISTRATION.value)))
        var result = newPaymentRepository.registerCreditCardBy3dSecure(data)
        // These events are sent whatever the returned result holds, because the result is not
        // inspected before tracking.
        AnalyticsTracker2.track(AnalyticsData(AnalyticsEventType.PAYMENT_METHOD_REGISTRATION, mapOf(
            EventParamsKey.VALUE to PaymentMethodValue.CARD,
            EventParamsKey.SCREEN to PaymentMethodRegistrationValue.INITIAL_SETTING,
            EventParamsKey.DEFAULT to IsDefaultValue.TRUE,
        )))

        AnalyticsTracker2.track(AnalyticsData(AnalyticsEventType.INITIAL_SETTING, mapOf(
            EventParamsKey.VALUE to InitialSettingEventValue.CREDITCARD_REGISTRATION_PASSED.value)))
        return result
    }
}
