/*
 * Keeps the selected payment account and payment method in a shared UI state, and turns the
 * selected key into a full PaymentMethod. On construction it starts collecting the private card
 * list and the business accounts into that state. initialize sets the first selection, replacing a
 * Cash key with the best key it can find. updateSelectedPaymentAccount and
 * updateSelectedPaymentMethod then change the selection, and getSelectedPaymentMethod looks the
 * current key up in the repositories. Reads of uiState.state see only what the collectors and
 * updates have stored so far.
 */
package jp.soldario.userapp.domain.usecase.qr_camera

import jp.soldario.userapp.data.repository.BusinessPaymentRepository
import jp.soldario.userapp.data.repository.NewPaymentRepository
import jp.soldario.userapp.data.repository.UserRepository2
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.business.PaymentAccountUniqueKey
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import payment.PaymentKeyService
import payment.PaymentKeyState
import stateupdate.UiStateHolder

class QrPaymentMethodListFragmentUseCaseImpl(
    private val scope: CoroutineScope,
    private val newPaymentRepository: NewPaymentRepository,
    private val userRepository: UserRepository2,
    private val businessRepository: BusinessPaymentRepository,
) : PaymentKeyService {

    /**
     * Given to UiStateHolder as its event flow and exposed read-only through keyState.
     */
    private val methodEvents = MutableSharedFlow<PaymentKeyState>()
    private val uiState = UiStateHolder(methodEvents, PaymentKeyState())

    init {

        // Both collectors run in scope for as long as it lives. Until the card flow first emits,
        // privatePaymentMethods holds whatever PaymentKeyState() starts with, which is what the
        // Private branch of updateSelectedPaymentAccount reads.
        newPaymentRepository.observeCardList().onEach { list ->
            uiState.update {
                it.copy(privatePaymentMethods = list)
            }
        }.launchIn(scope)

        businessRepository.businessAccountFlow().onEach { list ->
            uiState.update {
                it.copy(paymentAccounts = list)
            }
        }.launchIn(scope)
    }

    override val keyState: SharedFlow<PaymentKeyState>
    get() = methodEvents.asSharedFlow()

    override suspend fun getSelectedPaymentMethod(): PaymentMethod {

        // None is treated like Cash and gives Cash(true) without a lookup. Every other key is
        // fetched by its id, and checkNotNull throws IllegalStateException when the repository
        // returns null, for example when no card matches the stored memberId.
        return when(val key = uiState.state.selectedPaymentMethodKey) {
            PaymentMethodUniqueKey.Cash,
            PaymentMethodUniqueKey.None -> {
                PaymentMethod.Private.Cash(true)
            }
            is PaymentMethodUniqueKey.CABCard -> {
                checkNotNull(newPaymentRepository.fetchPaymentMethodById(
                    key.memberId.toString()
                ))
            }
            is PaymentMethodUniqueKey.CreditCard -> {
                checkNotNull(newPaymentRepository.fetchCreditCard(
                    key.memberId.toString()
                ))
            }
            is PaymentMethodUniqueKey.Billing -> {
                checkNotNull(businessRepository.fetchBusinessPayment(
                    key.paymentId
                ))
            }
        }
    }
    override val isLoading: Boolean
        get() = uiState.state.privatePaymentMethods.filterIsInstance<PaymentMethod.Private.CABCard>().size >= 5

    override val isEnabled: Boolean
        get() = uiState.state.privatePaymentMethods.filterIsInstance<PaymentMethod.Private.CreditCard>().size >= 5

    override suspend fun initialize(key: PaymentMethodUniqueKey) {
        // Only Cash is resolved to another key. For example, with no credit cards and one business
        // payment, Cash becomes that payment's Billing key and is handled by the Billing branch
        // below. None is rejected through error().
        val cKey = when(key) {
            is PaymentMethodUniqueKey.Billing,
            is PaymentMethodUniqueKey.CABCard,
            is PaymentMethodUniqueKey.CreditCard -> { key }
            PaymentMethodUniqueKey.Cash -> {
                getValidPaymentMethodUniqueKey()
            }
            PaymentMethodUniqueKey.None -> {
                error("Must not be reached here.")
            }
        }

        // cKey can still be Cash when getValidPaymentMethodUniqueKey finds nothing, so Cash is
        // handled here together with the cards under the private account.
        when(cKey) {
            is PaymentMethodUniqueKey.Billing -> {
                val accountId = checkNotNull(
                    businessRepository.deleteBusinessPayment(cKey.paymentId)
                )
                // The account's methods, its account key and the method key are written in one
                // update, so accountPaymentMethods always belongs to the selected business
                // account.
                val accounts = businessRepository.fetchBusinessAccount(accountId)
                uiState.update {
                    it.copy(
                        accountPaymentMethods = accounts,
                        selectedPaymentAccountKey = PaymentAccountUniqueKey.Business(accountId),
                        selectedPaymentMethodKey = cKey,
                    )
                }
            }
            is PaymentMethodUniqueKey.CABCard,
            is PaymentMethodUniqueKey.CreditCard,
            PaymentMethodUniqueKey.Cash-> {
                uiState.update {
                    it.copy(
                        selectedPaymentAccountKey = PaymentAccountUniqueKey.Private,
                        selectedPaymentMethodKey = cKey
                    )
                }
            }
            PaymentMethodUniqueKey.None -> error("Must not be reached here.")
        }
    }

    override suspend fun updateSelectedPaymentAccount(key: PaymentAccountUniqueKey) {
        when(key) {
            is PaymentAccountUniqueKey.Business -> {
                val accounts=  businessRepository.fetchBusinessAccount(
                    key.accountId
                )

                // first throws NoSuchElementException when no method of the account has isDefault
                // set. When one is set, its key becomes the selected method.
                val paymentKey = accounts.first { it.isDefault }.let { PaymentMethodUniqueKey.createKey(it) }
                uiState.update {
                    it.copy(
                        accountPaymentMethods = accounts,
                        selectedPaymentAccountKey = key,
                        selectedPaymentMethodKey = paymentKey
                    )
                }
            }
            PaymentAccountUniqueKey.Private -> {
                // Takes the first cached private method, or Cash when the list is empty; for
                // example, with no cards collected yet the selection becomes Cash.
                val paymentKey = uiState.state.privatePaymentMethods.firstOrNull()?.let {
                    PaymentMethodUniqueKey.createKey(it)
                } ?: PaymentMethodUniqueKey.Cash
                uiState.update {
                    it.copy(
                        selectedPaymentAccountKey = key,
                        selectedPaymentMethodKey = paymentKey
                    )
                }
            }
        }
    }

    override suspend fun updateSelectedPaymentMethod(key: PaymentMethodUniqueKey) {
        // Only the method key changes: the selected account key stays as it is, and the new key is
        // not checked against that account.
        uiState.update {
            it.copy(
                selectedPaymentMethodKey = key
            )
        }
    }



    // Latest credit card, then the first billing method, then the latest CAB card, else cash.
    suspend fun getValidPaymentMethodUniqueKey(): PaymentMethodUniqueKey {

        // maxByOrNull returns the card with the greatest updateDate, keeping the earlier one on a
        // tie. It returns null on an empty list, which moves the search on to billing methods.
        val paymentMethod = newPaymentRepository.fetchCreditCards().maxByOrNull {
            it.updateDate
        }?.let {
            PaymentMethodUniqueKey.createKey(it)
        }

        if(paymentMethod != null) {
            return paymentMethod
        }

        // Billing methods are taken in the repository's order, not by date.
        val billingMethod = businessRepository.fetchBusinessPayments().firstOrNull()?.let {
            PaymentMethodUniqueKey.createKey(it)
        }

        if(billingMethod != null) {
            return billingMethod
        }

        val defaultMethod = newPaymentRepository.fetchCABCards().maxByOrNull {
            it.updateDate
        }?.let {
            PaymentMethodUniqueKey.createKey(it)
        }

        return defaultMethod ?: PaymentMethodUniqueKey.Cash
    }
    override suspend fun fetchUser() = run {

        // refresh completes before loadUser is called, and run makes loadUser's result the return
        // value of fetchUser.
        userRepository.refresh()
        userRepository.loadUser()
    }

}
