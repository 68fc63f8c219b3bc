/*
 * Links the user's account to outside services: a Mirairo user endpoint whose outcome is copied
 * into a stored link status, and expense services whose per-card link flags are reconciled into
 * stored payment methods. The three Mirairo methods share one pattern. Each calls the remote and
 * saves a status on success. On a MirairoApiException each saves a status chosen from the error
 * code, or leaves it unchanged, then rethrows. updateExpenseLink pushes the settings to the remote
 * first, then reads back account link data and rewrites only the payment methods whose flags
 * differ, keeping the applied payment method in step.
 */
package jp.soldario.userapp.domain.usecase.external_sivice_link

import datasource.MirairoLinkStatusDbRepository
import app.datasource.LocationListSource
import app.data.store.AsyncStorage
import app.expense.ExpenseApi
import logging.ErrorLogger
import jp.soldario.userapp.data.repository.NewPaymentRepository
import jp.soldario.userapp.domain.error.MirairoApiException
import jp.soldario.userapp.domain.model.ExpenseServiceAccountLink
import jp.soldario.userapp.domain.model.ExpenseServiceLinkage
import jp.soldario.userapp.domain.model.MirairoLinkStatus
import jp.soldario.userapp.domain.model.PaymentMethod
import jp.soldario.userapp.domain.model.expense.ExpenseServiceId
import jp.soldario.userapp.domain.usecase.external_sivice_link.ExpenseServiceUseCase
import jp.soldario.userapp.model.datastore.remote.api.core.MirairoError
import jp.soldario.userapp.util.Option
import kotlinx.coroutines.flow.Flow

/**
 * mirairoLinkStatusDbRepository is the state that all three Mirairo methods write and
 * observeMirairoLinkStatus reads; newPaymentRepository holds the payment methods that
 * updateExpenseLink rewrites.
 */
class ExternalServiceLinkActivityUseCaseImpl(
    val newPaymentRepository: NewPaymentRepository,
    val expenseApiRepository: ExpenseApi,
    val expenseServiceAccountDbRepository: LocationListSource,
    val mirairoUserApiRepository: AsyncStorage,
    val mirairoLinkStatusDbRepository: MirairoLinkStatusDbRepository,
    val paymentMethodDbRepository: app.datasource.PaymentMethodRepository
) : ExpenseServiceUseCase {

    /**
     * A successful remote deletion stores BEFORE_LINK, returning the local status to unlinked.
     */
    override suspend fun deleteMirairoUser() {
        try {
            mirairoUserApiRepository.deleteUser()
            mirairoLinkStatusDbRepository.saveLinkStatus(
                status = MirairoLinkStatus.BEFORE_LINK
            )
        } catch (e: MirairoApiException) {
            // Here only NOT_FOUND and INVALID_ACCOUNT reset the status; certificate, token,
            // maintenance and connection errors keep the stored value. The when has no else
            // branch, so as an expression it must list every error, and a new MirairoError value
            // will not compile until all three mappings handle it.
            val status = when (e.error) {
                MirairoError.NOT_FOUND,
                MirairoError.INVALID_ACCOUNT -> MirairoLinkStatus.BEFORE_LINK
                MirairoError.NO_CERTIFICATE_FOUND,
                MirairoError.CERTIFICATE_EXPIRED,
                MirairoError.INVALID_TOKEN,
                MirairoError.SYSTEM_MAINTENANCE,
                MirairoError.BAD_REQUEST,
                MirairoError.SYSTEM_ERR,
                MirairoError.CONNECTION_ERR,
                MirairoError.LAUNCH_REQUEST -> null // 更新しない
            }
            if (status != null) {
                mirairoLinkStatusDbRepository.saveLinkStatus(status)
            }
            // An exception thrown inside a catch block is not caught by the sibling Throwable
            // catch, so callers still receive the Mirairo error, after the status is saved.
            throw e
        } catch (e: Throwable) {
            // Any other failure is logged and swallowed, including a saveLinkStatus failure after
            // a successful remote call, so the method then returns normally.
            ErrorLogger.d(e)
        }
    }

    override suspend fun clearPaymentData() {
        newPaymentRepository.updateExpenseService()
    }

    /**
     * On success the stored status becomes VALID.
     */
    override suspend fun registerMirairoUser(key: String) {
        try {
            mirairoUserApiRepository.registerUser(key)
            mirairoLinkStatusDbRepository.saveLinkStatus(
                MirairoLinkStatus.VALID
            )
        } catch (e: MirairoApiException) {
            // Unlike deletion, NO_CERTIFICATE_FOUND and CERTIFICATE_EXPIRED also reset to
            // BEFORE_LINK, so a registration refused for its certificate leaves the user unlinked.
            val status = when (e.error) {
                MirairoError.NOT_FOUND,
                MirairoError.INVALID_ACCOUNT,
                MirairoError.NO_CERTIFICATE_FOUND,
                MirairoError.CERTIFICATE_EXPIRED -> MirairoLinkStatus.BEFORE_LINK
                MirairoError.INVALID_TOKEN,
                MirairoError.SYSTEM_MAINTENANCE,
                MirairoError.BAD_REQUEST,
                MirairoError.SYSTEM_ERR,
                MirairoError.CONNECTION_ERR,
                MirairoError.LAUNCH_REQUEST -> null // 更新しない
            }
            if (status != null) {
                mirairoLinkStatusDbRepository.saveLinkStatus(status)
            }
            throw e
        } catch (e: Throwable) {
            ErrorLogger.d(e)
        }
    }

    override suspend fun updateExpenseLink(
        id: ExpenseServiceId,
        cards: List<PaymentMethod.Private.CreditCard>,
        extraCards: List<Boolean>,
        enabled: Boolean
    ) {
        // extraCards is used only by this remote call. The later steps read only cards and the
        // account link data.
        expenseApiRepository.put(id, cards, extraCards, enabled)
        clearPaymentData()
        // A null result throws IllegalStateException after the remote update and clearPaymentData
        // have already run, so those steps are not undone.
        val locations = checkNotNull(expenseServiceAccountDbRepository.clearLocations())
        // Only the first Apple Pay method found is reconciled. If none exists, the Apple Pay steps
        // are skipped.
        val applePay = newPaymentRepository.fetchPaymentMethods().filterIsInstance<PaymentMethod.Private.ApplePay>().firstOrNull()
        // Requires an applied payment method; a null result throws before any card is rewritten.
        val selectedPayment = checkNotNull(newPaymentRepository.fetchAppliedPaymentMethod())
        val isApplePay: Boolean
        when (id) {
            ExpenseServiceId.CONCUR -> {
                for (paymentMethod in cards) {
                    // Example: a card whose zenmeDexMemberId is in
                    // concurCreditCardZenmeDexMemberIds, with a valid Concur status, gives isLink
                    // true. If the status is not valid, every passed card becomes unlinked even
                    // when listed. Only the cards passed in are checked, not every stored card.
                    val isLink = locations.concurCreditCardZenmeDexMemberIds.contains(paymentMethod.zenmeDexMemberId) &&
                        locations.concurLinkStatus.isValid
                    // A card is written only when its Concur flag changes, and its MoneyForward
                    // flag is copied over unchanged.
                    if (paymentMethod.expenseServiceLinkage.isConcurLinked != isLink) {
                        val updated = paymentMethod.copy(
                            expenseServiceLinkage = ExpenseServiceLinkage(
                                isLink,
                                paymentMethod.expenseServiceLinkage.isMoneyForwardLinked
                            )
                        )
                        newPaymentRepository.updatePayment(updated)
                        // The detail is refreshed only when the changed card is the selected one,
                        // matched by zenmeDexMemberId.
                        if (selectedPayment is PaymentMethod.Private.CreditCard &&
                            selectedPayment.zenmeDexMemberId == paymentMethod.zenmeDexMemberId) {
                            newPaymentRepository.updateAppliedPaymentMethod(
                                method = updated
                            )
                        }
                    }
                }
                // Apple Pay is linked when the account data marks it linked and the Concur status
                // is valid.
                isApplePay = locations.concurApplePayLinked &&
                    locations.concurLinkStatus.isValid
                if (applePay != null) {
                    if (applePay.expenseServiceLinkage.isConcurLinked != isApplePay) {
                        val updatedApplePay = applePay.copy(
                            expenseServiceLinkage = ExpenseServiceLinkage(
                                isApplePay,
                                applePay.expenseServiceLinkage.isMoneyForwardLinked
                            )
                        )
                        newPaymentRepository.updatePayment(updatedApplePay)
                        // The applied method is replaced for any selected Apple Pay method; no id
                        // is compared, unlike the credit card case.
                        if (selectedPayment is PaymentMethod.Private.ApplePay) {
                            newPaymentRepository.updateAppliedPaymentMethod(
                                method = updatedApplePay
                            )
                        }
                    }
                }
            }
            // Mirrors the Concur branch with the roles swapped: the MoneyForward flag is computed,
            // and the Concur flag is carried over unchanged.
            ExpenseServiceId.MONEYFORWARD -> {
                for (paymentMethod in cards) {
                    val isLink = locations.moneyfowardCreditCardZenmeDexMemberIds.contains(paymentMethod.zenmeDexMemberId) &&
                        locations.moneyfowardLinkStatus.isValid
                    if (paymentMethod.expenseServiceLinkage.isMoneyForwardLinked != isLink) {
                        val updated = paymentMethod.copy(
                            expenseServiceLinkage = ExpenseServiceLinkage(
                                paymentMethod.expenseServiceLinkage.isConcurLinked,
                                isLink
                            )
                        )
                        newPaymentRepository.updatePayment(updated)
                        if (selectedPayment is PaymentMethod.Private.CreditCard &&
                            selectedPayment.zenmeDexMemberId == paymentMethod.zenmeDexMemberId) {
                            newPaymentRepository.updateAppliedPaymentMethod(
                                method = updated
                            )
                        }
                    }
                }
                // As with Concur, Apple Pay counts as linked only if both the account data and the
                // MoneyForward status say so.
                isApplePay = locations.moneyfowardApplePayLinked &&
                    locations.moneyfowardLinkStatus.isValid
                if (applePay != null) {
                    if (applePay.expenseServiceLinkage.isMoneyForwardLinked != isApplePay) {
                        val updatedApplePay = applePay.copy(
                            expenseServiceLinkage = ExpenseServiceLinkage(
                                applePay.expenseServiceLinkage.isConcurLinked,
                                isApplePay
                            )
                        )
                        newPaymentRepository.updatePayment(updatedApplePay)
                        if (selectedPayment is PaymentMethod.Private.ApplePay) {
                            newPaymentRepository.updateAppliedPaymentMethod(
                                method = updatedApplePay
                            )
                        }
                    }
                }

            }
            else -> {
            }
        }
    }

    /**
     * Only the remote link is removed. Stored payment flags and account data are left untouched.
     */
    override suspend fun deleteExpenseServiceLink(id: ExpenseServiceId) {
        expenseApiRepository.deleteService(id)
    }

    /**
     * Emits the stored account link data wrapped in Option, passed through from the repository
     * unchanged.
     */
    override fun observeExpenseServiceAccounts(): Flow<Option<ExpenseServiceAccountLink>> {
        return expenseServiceAccountDbRepository.observeLocations()
    }

    /**
     * A successful status fetch stores VALID, whatever the call returns.
     */
    override suspend fun updateMirairoUserStatus() {
        try {
            mirairoUserApiRepository.getUserStatus()

            mirairoLinkStatusDbRepository.saveLinkStatus(
                MirairoLinkStatus.VALID
            )
        } catch (e: MirairoApiException) {
            val status = when (e.error) {
                MirairoError.NOT_FOUND,
                MirairoError.INVALID_ACCOUNT,
                MirairoError.NO_CERTIFICATE_FOUND -> MirairoLinkStatus.BEFORE_LINK
                // Only this method records EXPIRED. Here NO_CERTIFICATE_FOUND resets to
                // BEFORE_LINK, while an expired certificate keeps the link marked as expired.
                MirairoError.CERTIFICATE_EXPIRED -> MirairoLinkStatus.EXPIRED
                MirairoError.INVALID_TOKEN,
                MirairoError.SYSTEM_MAINTENANCE,
                MirairoError.BAD_REQUEST,
                MirairoError.SYSTEM_ERR,
                MirairoError.CONNECTION_ERR,
                MirairoError.LAUNCH_REQUEST -> null // 更新しない
            }
            if (status != null) {
                mirairoLinkStatusDbRepository.saveLinkStatus(status)
            }
            // As in the other Mirairo methods, this rethrow reaches the caller, and errors of any
            // other type are only logged.
            throw e
        } catch (e: Throwable) {
            ErrorLogger.d(e)
        }
    }

    /**
     * Reflects every status saved by the three Mirairo methods above.
     */
    override fun observeMirairoLinkStatus(): Flow<MirairoLinkStatus> {
        return mirairoLinkStatusDbRepository.observe()
    }

    /**
     * Emits stored credit cards, including those rewritten by updateExpenseLink.
     */
    override fun observePaymentMethods(): Flow<List<PaymentMethod.Private.CreditCard>> {
        return newPaymentRepository.creditCardsFlow()
    }
}
