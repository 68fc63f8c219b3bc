/*
 * Drives the screen for choosing how a cancellation fee is paid. It keeps a
 * CancelFeePaymentMethodListUiState in a UiStateHolder built over inputFlow, and fills it from the
 * card-list and business-account streams and from the repositories. initialize starts the two
 * observers and applies an optional preselected key. updateSelectedPaymentAccount and
 * updateSelectedPaymentMethod then change the selected account and method and write the resulting
 * payment method to the applied-method database repository, which a later account switch reads
 * back. The five-or-more checks read the card list that initialize's observer fills, so they count
 * nothing until that stream has delivered.
 */
package jp.soldario.userapp.domain.usecase.top.pay_cancellation_fee

import app.cancelfee.CancelFeePaymentMethodListActivityUseCase
import app.cancelfee.CancelFeePaymentMethodListUiState
import app.datasource.AppliedCancelFeePaymentMethodDbRepository
import jp.soldario.userapp.data.repository.BusinessPaymentRepository
import jp.soldario.userapp.data.repository.NewPaymentRepository
import jp.soldario.userapp.data.repository.UserRepository2
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.business.BusinessAccountId
import jp.soldario.userapp.domain.model.business.BusinessPaymentId
import jp.soldario.userapp.domain.model.business.PaymentAccountUniqueKey
import jp.soldario.userapp.domain.model.ui.PaymentMethodUniqueKey
import jp.soldario.userapp.util.extentions.changes
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import stateupdate.UiStateHolder

class CancelFeePaymentMethodListActivityUseCaseImpl(
    private val newPaymentRepository: NewPaymentRepository,
    private val userRepository: UserRepository2,
    private val appliedCancelFeePaymentMethodDbRepository: AppliedCancelFeePaymentMethodDbRepository,
    private val businessRepository: BusinessPaymentRepository,
) : CancelFeePaymentMethodListActivityUseCase {
    /**
     * Created with default settings, so it has no replay: only collectors already subscribed to
     * actionFlow receive a state emitted into it.
     */
    private val inputFlow = MutableSharedFlow<CancelFeePaymentMethodListUiState>()
    override val actionFlow: SharedFlow<CancelFeePaymentMethodListUiState>
        get() = inputFlow.asSharedFlow()

    private val _state = UiStateHolder(inputFlow, CancelFeePaymentMethodListUiState())

    override suspend fun fetchUser() = run {
        userRepository.refresh()
        userRepository.loadUser()
    }

    /**
     * Counts only CAB cards among the observed payment methods; for example, four CAB cards plus
     * two credit cards gives false here.
     */
    override fun hasFiveOrMoreCabCards(): Boolean {
        val paymentMethodCount = _state.value.paymentMethods.count { it is PaymentMethod.Private.CABCard }
        return paymentMethodCount >= 5
    }

    override fun hasFiveOrMoreCreditCards(): Boolean {
        val paymentMethodCount = _state.value.paymentMethods.count { it is PaymentMethod.Private.CreditCard }
        return paymentMethodCount >= 5
    }

    /**
     * Because coroutineScope waits for its children, this call keeps suspending for as long as the
     * two observers launched below run, even after the key has been applied, so callers must run
     * it in a scope they can cancel.
     */
    override suspend fun initialize(key: PaymentMethodUniqueKey?) = coroutineScope {
        // Emissions whose current value is empty are dropped, so an empty value never replaces the
        // methods already held.
        newPaymentRepository.observeCardList().changes().filter { it.currentValue.isSome() }.onEach {
            _state.update { state ->
                state.copy(paymentMethods = it.currentValue.unwrap())
            }
        }.launchIn(this)

        businessRepository.businessAccountFlow().onEach {
            _state.update { state ->
                state.copy(businessAccounts = it)
            }
        }.launchIn(this)

        // With no key the observers keep running but nothing is preselected.
        if (key == null) return@coroutineScope

        // Cash and None end in an IllegalStateException, so callers may pass only card or billing
        // keys.
        when (key) {
            is PaymentMethodUniqueKey.Cash,
            is PaymentMethodUniqueKey.None,
            -> error("Must not be reached here.")

            is PaymentMethodUniqueKey.CABCard,
            is PaymentMethodUniqueKey.CreditCard,
            -> {
                // Card keys belong to the private account, so the account is set together with the
                // method.
                _state.update { state ->
                    state.copy(
                        selectedAccountKey = PaymentAccountUniqueKey.Private,
                        selectedMethodKey = key,
                    )
                }
            }

            is PaymentMethodUniqueKey.Billing -> {
                val businessAccountId =
                    businessRepository.deleteBusinessPayment(key.paymentId) ?: error("Required value was null.")
                // The business account found for the billing key supplies the usable methods
                // stored with the selection.
                val usablePaymentMethods = businessRepository.fetchBusinessAccount(businessAccountId)
                _state.update { state ->
                    state.copy(
                        usablePaymentMethods = usablePaymentMethods,
                        selectedAccountKey = PaymentAccountUniqueKey.Business(businessAccountId),
                        selectedMethodKey = key,
                    )
                }
            }
        }
    }

    override suspend fun updateSelectedPaymentAccount(accountKey: PaymentAccountUniqueKey) {
        when (accountKey) {
            is PaymentAccountUniqueKey.Business -> {
                val usablePaymentMethods = businessRepository.fetchBusinessAccount(accountKey.accountId)
                val appliedPaymentMethod = appliedCancelFeePaymentMethodDbRepository.refreshPaymentMethod()
                // Prefers the method already applied. With no match the first usable one is taken,
                // and an empty list makes first() throw NoSuchElementException, so a business
                // account must offer at least one method. For example, if the applied method
                // matches the third entry, that entry is selected.
                val defaultPaymentMethod =
                    usablePaymentMethods.firstOrNull { it.isSameMethod(appliedPaymentMethod) } ?: usablePaymentMethods.first()
                val newMethodKey = PaymentMethodUniqueKey.createKey(defaultPaymentMethod)
                _state.update { state ->
                    state.copy(
                        usablePaymentMethods = usablePaymentMethods,
                        selectedAccountKey = accountKey,
                        selectedMethodKey = newMethodKey,
                    )
                }

                // Saving the default makes it the applied method even when nothing had been
                // applied before.
                appliedCancelFeePaymentMethodDbRepository.savePaymentMethod(defaultPaymentMethod)
            }

            is PaymentAccountUniqueKey.Private -> {
                // Selecting the private account while it is already selected returns early,
                // leaving the method and the stored value untouched.
                if (_state.value.selectedAccountKey == PaymentAccountUniqueKey.Private) return
                val paymentMethod = appliedCancelFeePaymentMethodDbRepository.refreshPaymentMethod()
                val appliedPaymentMethod = when (paymentMethod) {
                    is PaymentMethod.Private.CABCard,
                    is PaymentMethod.Private.CreditCard,
                    -> {
                        paymentMethod
                    }

                    else -> {
                        // Fall back to a credit card first, then to a CAB card
                        val sortedCreditCards = newPaymentRepository.fetchCreditCards()
                        // The credit card with the latest updateDate wins; for cards updated at d1
                        // and d3, the d3 card is chosen. CAB cards are consulted only when there
                        // is no credit card.
                        val lastUsedCard = sortedCreditCards.maxByOrNull { it.updateDate }
                        val fallbackPaymentMethod = lastUsedCard
                            ?: newPaymentRepository.fetchCABCards().maxByOrNull {
                                it.updateDate
                            }
                        fallbackPaymentMethod
                    }
                }

                // If neither kind of card exists, the account still switches to private, with
                // selectedMethodKey null.
                _state.update { state ->
                    state.copy(
                        selectedAccountKey = accountKey,
                        selectedMethodKey = appliedPaymentMethod?.let { PaymentMethodUniqueKey.createKey(it) },
                    )
                }

                if (appliedPaymentMethod != null) {
                    appliedCancelFeePaymentMethodDbRepository.savePaymentMethod(appliedPaymentMethod)
                }
            }
        }
    }

    override suspend fun updateSelectedPaymentMethod(key: PaymentMethodUniqueKey) {
        // The key is stored before the lookup, so the state shows it even when the lookup finds
        // nothing.
        _state.update {
            it.copy(selectedMethodKey = key)
        }

        val paymentMethod = when (key) {
            is PaymentMethodUniqueKey.Billing -> {
                businessRepository.fetchBusinessPayment(key.paymentId)
            }

            is PaymentMethodUniqueKey.CABCard -> {
                newPaymentRepository.fetchPaymentMethodById(key.memberId.toString())
            }

            is PaymentMethodUniqueKey.CreditCard -> {
                newPaymentRepository.fetchCreditCard(key.memberId.toString())
            }

            // Cash and None resolve to no method, so nothing is saved for them.
            PaymentMethodUniqueKey.Cash,
            PaymentMethodUniqueKey.None,
            -> null
        }

        if (paymentMethod != null) {
            appliedCancelFeePaymentMethodDbRepository.savePaymentMethod(paymentMethod)
        }
    }
}
