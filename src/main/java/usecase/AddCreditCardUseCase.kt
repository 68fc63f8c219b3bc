package usecase

import creditcard.CreditCardRegistrationResult
import jp.soldario.userapp.analytics.firebase.PaymentMethodRegistrationValue
import jp.soldario.userapp.domain.model.ExpenseServiceAccountLink
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.model.datastore.local.config.CreditCardData
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow

/**
 * The add-credit-card screen's use case: the expense services' link status, registering the card
 * (which starts 3-D Secure) and finishing the registration once 3-D Secure has passed.
 */
interface AddCreditCardUseCase {

    fun linkStatus(): Flow<Option<ExpenseServiceAccountLink>>

    suspend fun register(data: CreditCardData, where: PaymentMethodRegistrationValue): CreditCardRegistrationResult

    suspend fun finish3dSecureAuthentication(
        zenmeDexMemberId: ZenmeDexMemberId,
        isConcurLinked: Boolean,
        isMoneyforwardLinked: Boolean
    )
}
