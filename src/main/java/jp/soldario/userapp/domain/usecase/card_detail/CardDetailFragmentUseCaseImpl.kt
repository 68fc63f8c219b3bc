/*
 * Implements the card payment API for the card detail screen by handing reads and writes to order,
 * payment and reservation repositories. Deleting a card runs in a fixed order: the card is
 * removed, then each stored setting handled here that still points at it is repointed or cleared,
 * and only then is a deletion event tracked. Those settings are the three dispatch settings, the
 * applied QR, premium and cancel-fee methods, and the reservation payment. Flows and card lookups
 * pass straight through unchanged.
 */
package jp.soldario.userapp.domain.usecase.card_detail

import app.datasource.AppliedCancelFeePaymentMethodDbRepository
import app.datasource.AppliedPremiumPaymentMethodDbRepository
import app.datasource.AppliedQrPaymentMethodDbRepository
import app.datasource.OrderDbRepository

import app.payment2.CardPaymentApi

import analytics.AnalyticsData
import analytics.AnalyticsTracker2

import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.analytics.firebase.IsDefaultValue
import jp.soldario.userapp.analytics.firebase.PaymentMethodValue
import jp.soldario.userapp.data.repository.NormalOrderRepository2
import jp.soldario.userapp.data.repository.NewPaymentRepository
import jp.soldario.userapp.data.repository.ReserveOrderListRepository
import jp.soldario.userapp.data.repository.ReservePaymentRepository
import jp.soldario.userapp.domain.model.ZenmeDexMemberId
import jp.soldario.userapp.domain.model.PaymentMethod

/**
 * Every collaborator arrives through the constructor, and the class keeps no state of its own
 * beyond them.
 */
class CardDetailFragmentUseCaseImpl(
    private val orderDbRepository: OrderDbRepository,
    private val newPaymentRepository: NewPaymentRepository,
    private val reserveRepository: ReserveOrderListRepository,
    private val analyticsEventProvider: AnalyticsTracker2,
    private val normalOrderRepository: NormalOrderRepository2,
    private val appliedQrPaymentMethodDbRepository: AppliedQrPaymentMethodDbRepository,
    private val appliedPremiumPaymentMethodDbRepository: AppliedPremiumPaymentMethodDbRepository,
    private val appliedCancelFeePaymentMethodDbRepository: AppliedCancelFeePaymentMethodDbRepository,
    private val reservePaymentRepository: ReservePaymentRepository
) : CardPaymentApi {
    /**
     * Exposes the order database flow as is, with no mapping or filtering.
     */
    override fun normalOrderFlow() = orderDbRepository.observe()

    override fun reserveOrderFlow() = reserveRepository.reserveOrderFlow()

    override suspend fun updateCreditCard(creditCard: PaymentMethod.Private.CreditCard) {
        // Unlike deletion, an update triggers no analytics event and leaves the applied payment
        // methods untouched.
        newPaymentRepository.updateCard(creditCard)
    }

    override suspend fun deleteCreditCard(deletedCard: PaymentMethod.Private.CreditCard) {
        newPaymentRepository.deletePaymentCard(deletedCard)
        // Runs only after deletePaymentCard returns, so the replacement lookups inside happen
        // after the delete call; if either step throws, no analytics event is sent.
        resetAppliedPaymentMethodIfDeleted(deletedCard)
        // DEFAULT is always sent as false, whatever role the deleted card had in the settings
        // updated above.
        analyticsEventProvider.track(
            AnalyticsData(
                AnalyticsEventType.PAYMENT_METHOD_DELETE,
                mapOf(
                    EventParamsKey.VALUE to PaymentMethodValue.CARD,
                    EventParamsKey.EXP_DATE to deletedCard.expirationDate,
                    EventParamsKey.DEFAULT to IsDefaultValue.fromBoolean(false)
                )
            )
        )
    }

    /**
     * The member id is passed to the repository as its string form.
     */
    override suspend fun getCreditCard(id: ZenmeDexMemberId) =
        newPaymentRepository.fetchCreditCard(id.toString())

    /**
     * 削除された支払い方法が設定済みの支払い方法と一致する場合に
     * 未設定にするか、まだ認証可能な支払い方法のうち最も優先度の高いアプリ設定の支払方法が選ばれるようにします。
     * @param deletedMethod 削除する決済方法
     */
    private suspend fun resetAppliedPaymentMethodIfDeleted(deletedMethod: PaymentMethod) {
// 新旧の支払い方法リストからを取得し先頭を取得
        val oldDefaultMethodDetail = newPaymentRepository.getInitialPaymentMethod()
        // Read here but consulted below only when the initial method is Cash.
        val newDefaultMethod = newPaymentRepository.getAvailableOnlinePaymentMethod()
        // A Cash initial method is swapped for the online method; any other value is kept.
        // Examples: initial Cash with online card A gives A; initial card B gives B; initial null
        // gives null. The ride-share setting and every later target use this value, while taxi and
        // collaboration take oldDefaultMethodDetail directly, so they can receive Cash where the
        // others get the online method.
        val defaultMethod = if (oldDefaultMethodDetail is PaymentMethod.Private.Cash) {
            newDefaultMethod
        } else {
            // カード優先
            oldDefaultMethodDetail
        }

        // 既定の設定内の支払い方法を更新
        normalOrderRepository.updateNormalDispatchSettings { prevSettings ->
            prevSettings.copy(
                dispatchSettingsTaxi = prevSettings.dispatchSettingsTaxi.copy(
                    paymentMethod = if (deletedMethod.isSameMethod(prevSettings.dispatchSettingsTaxi.paymentMethod))
                        oldDefaultMethodDetail
                    else
                        prevSettings.dispatchSettingsTaxi.paymentMethod
                ),
                dispatchSettingsWithRideShare = prevSettings.dispatchSettingsWithRideShare.copy(
                    paymentMethod = if (deletedMethod.isSameMethod(prevSettings.dispatchSettingsWithRideShare.paymentMethod))
                        defaultMethod
                    else
                        prevSettings.dispatchSettingsWithRideShare.paymentMethod
                ),
                dispatchSettingsCollaboration = prevSettings.dispatchSettingsCollaboration.copy(
                    paymentMethod = if (deletedMethod.isSameMethod(prevSettings.dispatchSettingsCollaboration.paymentMethod))
                        oldDefaultMethodDetail
                    else
                        prevSettings.dispatchSettingsCollaboration.paymentMethod
                )
            )
        }

        // QRコード決済の支払い方法の設定更新
        val firstAppliedQrPaymentMethod =
            appliedQrPaymentMethodDbRepository.loadPaymentMethods()
        // The four targets from here on share one pattern: on a match, the stored method is
        // cleared when defaultMethod is null and replaced with it otherwise; unmatched values stay
        // as they are.
        if (deletedMethod.isSameMethod(firstAppliedQrPaymentMethod)) {
            // defaultMethod is null when the initial method is null, or when it is Cash and no
            // online method is available.
            if (defaultMethod == null)
                appliedQrPaymentMethodDbRepository.clearPaymentMethods()
            else
                appliedQrPaymentMethodDbRepository.addPaymentMethod(defaultMethod)
        }

        // 予約の設定更新
        val reservePaymentMethod =
            reservePaymentRepository.fetchReservePayment()
        // With no stored reservation payment, null is passed to isSameMethod.
        if (deletedMethod.isSameMethod(reservePaymentMethod?.source)) {
            if (defaultMethod == null)
                reservePaymentRepository.clearReservePayment()
            else
                reservePaymentRepository.selectPaymentMethod(defaultMethod)
        }

        // プレミアムの支払い方法の設定更新
        val firstAppliedPremiumPaymentMethod =
            appliedPremiumPaymentMethodDbRepository.loadPaymentMethod()
        if (deletedMethod.isSameMethod(firstAppliedPremiumPaymentMethod)) {
            if (defaultMethod == null)
                appliedPremiumPaymentMethodDbRepository.clearPaymentMethodCache()
            else
                appliedPremiumPaymentMethodDbRepository.cachePaymentMethod(defaultMethod)
        }

        // キャンセル料支払い方法の設定更新
        val firstAppliedCancelFeePaymentMethod =
            appliedCancelFeePaymentMethodDbRepository.refreshPaymentMethod()
        if (deletedMethod.isSameMethod(firstAppliedCancelFeePaymentMethod)) {
            if (defaultMethod == null)
                appliedCancelFeePaymentMethodDbRepository.clearPaymentMethod()
            else
                appliedCancelFeePaymentMethodDbRepository.savePaymentMethod(defaultMethod)
        }
    }
}
