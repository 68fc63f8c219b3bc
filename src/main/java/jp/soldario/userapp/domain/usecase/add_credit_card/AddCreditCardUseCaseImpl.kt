package jp.soldario.userapp.domain.usecase.add_credit_card

import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import app.datasource.LocationListSource
import creditcard.CreditCardRegistrationResult
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.IsDefaultValue
import jp.soldario.userapp.analytics.firebase.PaymentMethodRegistrationValue
import jp.soldario.userapp.analytics.firebase.PaymentMethodValue
import jp.soldario.userapp.data.repository.NewPaymentRepository
import jp.soldario.userapp.domain.model.ExpenseServiceAccountLink
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.domain.model.expense.ExpenseServiceId
import jp.soldario.userapp.model.datastore.local.config.CreditCardData
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow
import usecase.AddCreditCardUseCase

/**
 * The add-credit-card screen's use case over the payment repository and the expense-service
 * account store.
 */
class AddCreditCardUseCaseImpl(
    private val newPaymentRepository: NewPaymentRepository,
    private val expenseServiceAccountDbRepository: LocationListSource,
) : AddCreditCardUseCase {

    override fun linkStatus(): Flow<Option<ExpenseServiceAccountLink>> =
        expenseServiceAccountDbRepository.observeLocations()

    /**
     * The card is registered as not default (the request's isDefault is false); the registration
     * event is sent only once the repository returns.
     */
    override suspend fun register(
        data: CreditCardData,
        where: PaymentMethodRegistrationValue
    ): CreditCardRegistrationResult {
        val result = newPaymentRepository.registerCreditCardBy3dSecure(data)
        AnalyticsTracker2.track(AnalyticsData(AnalyticsEventType.PAYMENT_METHOD_REGISTRATION, mapOf(
            EventParamsKey.VALUE to PaymentMethodValue.CARD,
            EventParamsKey.SCREEN to where,
            EventParamsKey.DEFAULT to IsDefaultValue.fromBoolean(false),
        )))
        return result
    }

    /**
     * Once 3-D Secure has passed, the card list is fetched again so the new card is stored, then
     * the card is linked to each expense service the user switched on.
     */
    override suspend fun finish3dSecureAuthentication(
        zenmeDexMemberId: ZenmeDexMemberId,
        isConcurLinked: Boolean,
        isMoneyforwardLinked: Boolean
    ) {
        newPaymentRepository.fetchPaymentCardList()
        if (isConcurLinked) {
            newPaymentRepository.updateCreditCardExpenseLink(ExpenseServiceId.CONCUR, zenmeDexMemberId.toString())
        }
        if (isMoneyforwardLinked) {
            newPaymentRepository.updateCreditCardExpenseLink(ExpenseServiceId.MONEYFORWARD, zenmeDexMemberId.toString())
        }
    }
}
