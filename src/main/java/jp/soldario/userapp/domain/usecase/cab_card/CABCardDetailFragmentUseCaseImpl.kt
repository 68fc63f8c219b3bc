/*
 * Exposes the card screen's data as repository flows, saves a card and deletes a card by id.
 * Deletion first looks up the card, deletes it, moves every stored place that still pointed at it
 * onto a replacement method, and only then logs a delete event. The three steps run one after
 * another inside one suspend call, and this class keeps no state of its own beyond the injected
 * repositories.
 */
package jp.soldario.userapp.domain.usecase.cab_card

import app.datasource.AppliedCancelFeePaymentMethodDbRepository
import app.datasource.AppliedPremiumPaymentMethodDbRepository
import app.datasource.AppliedQrPaymentMethodDbRepository
import app.datasource.OrderDbRepository
import jp.soldario.userapp.domain.model.ui.ExpirationDateString as CardExpiry
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.IsDefaultValue
import jp.soldario.userapp.analytics.firebase.PaymentMethodValue
import jp.soldario.userapp.data.repository.NormalOrderRepository2
import jp.soldario.userapp.data.repository.ReserveOrderListRepository
import jp.soldario.userapp.data.repository.ReservePaymentRepository
import jp.soldario.userapp.domain.model.PaymentMethod
import kotlinx.coroutines.flow.Flow
import analytics.AnalyticsData
import analytics.AnalyticsTracker2

class CABCardDetailFragmentUseCaseImpl(
    private val orderDbRepository: OrderDbRepository,
    private val newPaymentRepository: jp.soldario.userapp.data.repository.NewPaymentRepository,
    private val reserveRepository: ReserveOrderListRepository,
    private val analyticsEventProvider: AnalyticsTracker2,
    private val normalOrderRepository: NormalOrderRepository2,
    private val appliedQrPaymentMethodDbRepository: AppliedQrPaymentMethodDbRepository,
    private val appliedPremiumPaymentMethodDbRepository: AppliedPremiumPaymentMethodDbRepository,
    private val appliedCancelFeePaymentMethodDbRepository: AppliedCancelFeePaymentMethodDbRepository,
    private val reservePaymentRepository: ReservePaymentRepository
) : CABCardDetailFragmentUseCase {
    override fun getCards() = orderDbRepository.observe()

    override fun getPaymentMethods() = reserveRepository.reserveOrderFlow()

    /**
     * The card is passed unchanged to the repository's updateCard; nothing is checked or logged
     * here.
     */
    override suspend fun addCard(paymentMethod: PaymentMethod.Private.CABCard) {
        with(newPaymentRepository) {
            updateCard(paymentMethod)
        }
    }

    override suspend fun removeCard(cardId: String) {
        // An unknown id ends the call quietly, so no deletion, no reset of applied methods and no
        // analytics event happen.
        val paymentMethods = newPaymentRepository.fetchPaymentMethodById(cardId)
            ?: return
        newPaymentRepository.deletePaymentCard(paymentMethods)
        // The analytics event below is sent only after both the deletion and this reset finish, so
        // an exception in either stops the event.
        resetAppliedPaymentMethodIfDeleted(paymentMethods)
        analyticsEventProvider.track(
            analyticsData = AnalyticsData(
                eventType = AnalyticsEventType.PAYMENT_METHOD_DELETE,
                mapOf(
                    EventParamsKey.VALUE to PaymentMethodValue.CAB,
                    EventParamsKey.EXP_DATE to CardExpiry.fromCabCardExpirationDate(
                        paymentMethods.expirationDate
                    ),
                    EventParamsKey.DEFAULT to IsDefaultValue.fromBoolean(false)
                )
            )
        )
    }

    /**
     * Works out two replacements: now, the initial payment method, and applyNewPayment, which is
     * the online fallback when now is Cash and otherwise now itself. For example, when now is Cash
     * and no online method is available, applyNewPayment is null and the stores below are cleared,
     * not refilled.
     */
    private suspend fun resetAppliedPaymentMethodIfDeleted(payment: PaymentMethod) {
        val now = newPaymentRepository.getInitialPaymentMethod()
        val newPayment = newPaymentRepository.getAvailableOnlinePaymentMethod()
        // Cash is not kept as a replacement; the fallback payment method is used instead
        val applyNewPayment = if (now is PaymentMethod.Private.Cash) newPayment else now
        // Only settings whose method matches the deleted one are changed; the taxi and
        // collaboration settings take now, which may be Cash, while ride-share takes
        // applyNewPayment.
        normalOrderRepository.updateNormalDispatchSettings {
            it.copy(
                dispatchSettingsTaxi = it.dispatchSettingsTaxi.copy(
                    paymentMethod = if (payment.isSameMethod(it.dispatchSettingsTaxi.paymentMethod)) now else it.dispatchSettingsTaxi.paymentMethod
                ),
                dispatchSettingsWithRideShare = it.dispatchSettingsWithRideShare.copy(
                    paymentMethod = if (payment.isSameMethod(it.dispatchSettingsWithRideShare.paymentMethod)) applyNewPayment else it.dispatchSettingsWithRideShare.paymentMethod
                ),
                dispatchSettingsCollaboration = it.dispatchSettingsCollaboration.copy(
                    paymentMethod = if (payment.isSameMethod(it.dispatchSettingsCollaboration.paymentMethod)) now else it.dispatchSettingsCollaboration.paymentMethod
                )
            )
        }

        // QR, reservation, premium and cancel-fee stores each follow the same rule: when the
        // stored method matches the deleted one, it is replaced by applyNewPayment, or cleared
        // when that is null.
        val qrPayment = appliedQrPaymentMethodDbRepository.loadPaymentMethods()
        if (payment.isSameMethod(qrPayment)) {
            if (applyNewPayment == null) appliedQrPaymentMethodDbRepository.clearPaymentMethods()
            else appliedQrPaymentMethodDbRepository.addPaymentMethod(applyNewPayment)
        }

        val reservePayment = reservePaymentRepository.fetchReservePayment()?.source
        if (payment.isSameMethod(reservePayment)) {
            if (applyNewPayment == null) reservePaymentRepository.clearReservePayment()
            else reservePaymentRepository.selectPaymentMethod(applyNewPayment)
        }

        val premiumPayment = appliedPremiumPaymentMethodDbRepository.loadPaymentMethod()
        if (payment.isSameMethod(premiumPayment)) {
            if (applyNewPayment == null) appliedPremiumPaymentMethodDbRepository.clearPaymentMethodCache()
            else appliedPremiumPaymentMethodDbRepository.cachePaymentMethod(applyNewPayment)
        }

        val cancelFeePayment =
            appliedCancelFeePaymentMethodDbRepository.refreshPaymentMethod()
        // This early return is safe to place here because the cancel-fee block is the last step of
        // the method.
        if (!payment.isSameMethod(cancelFeePayment)) {
            return
        }
        if (applyNewPayment != null) {
            appliedCancelFeePaymentMethodDbRepository.savePaymentMethod(applyNewPayment)
        } else {
            appliedCancelFeePaymentMethodDbRepository.clearPaymentMethod()
        }
    }

    /**
     * The repository's flow is returned directly, without filtering or mapping.
     */
    override fun getSelectedMethod(): Flow<List<PaymentMethod>> = newPaymentRepository.paymentMethodsFlow()
}
