/*
 * Adds a CAB card and, only when that card becomes the user's sole means of payment, makes it the
 * default wherever no payment method is set yet. The card counts as sole when there is exactly one
 * CAB card, no credit card and no business account. In that case it fills the taxi, ride-share and
 * collaboration dispatch settings, then the QR, reserve, premium and cancel-fee selections. Each
 * slot that already holds a method keeps it, so existing choices are never overwritten.
 */
package jp.soldario.userapp.domain.usecase.add_cab_card

import app.booking.CabCardData
import app.datasource.AppliedCancelFeePaymentMethodDbRepository
import app.datasource.AppliedPremiumPaymentMethodDbRepository
import app.datasource.AppliedQrPaymentMethodDbRepository
import jp.soldario.userapp.data.repository.BusinessPaymentRepository
import jp.soldario.userapp.data.repository.NormalOrderRepository2
import jp.soldario.userapp.data.repository.NewPaymentRepository
import jp.soldario.userapp.data.repository.ReservePaymentRepository
import app.network2.AddCardUseCase

class AddCABCardFragmentUseCaseImpl(
    private val newPaymentRepository: NewPaymentRepository,
    private val businessRepository: BusinessPaymentRepository,
    private val normalOrderRepository: NormalOrderRepository2,
    private val appliedQrPaymentMethodDbRepository: AppliedQrPaymentMethodDbRepository,
    private val appliedPremiumPaymentMethodDbRepository: AppliedPremiumPaymentMethodDbRepository,
    private val appliedCancelFeePaymentMethodDbRepository: AppliedCancelFeePaymentMethodDbRepository,
    private val reservePaymentRepository: ReservePaymentRepository
) : AddCardUseCase {

    override suspend fun addCABCard(cabCardData: CabCardData) {
        newPaymentRepository.addCABCard(cabCardData)
        // The add must finish first so that fetchCABCards counts the new card. A user who already
        // had one CAB card now has two, so none of the defaults change.
        updateAppliedPaymentMethodIfFirstPaymentMethod()
    }

    private suspend fun updateAppliedPaymentMethodIfFirstPaymentMethod() {
        val newPaymentMethods = newPaymentRepository.fetchCABCards()
        // 新cab payment methodが1つ以外の場合は何もしない
        if (newPaymentMethods.size != 1) return
        // 新cab payment以外の支払いカードがあるので、何もしない
        val paymentMethods = newPaymentRepository.fetchCreditCards()
        if (paymentMethods.isNotEmpty()) return
        // 法人アカウントがあるので、何もしない
        val businessAccounts = businessRepository.fetchBusinessAccounts()
        if (businessAccounts.isNotEmpty()) return

        // single() cannot throw here because the size was just checked to be exactly 1.
        val paymentMethod = newPaymentMethods.single()

        // 未設定の支払い方法に新cabの支払い方法を設定していく
        normalOrderRepository.updateNormalDispatchSettings {
            // The Elvis operator keeps each existing method. For example, if taxi already has card
            // A and ride-share has null, only ride-share gets the new card.
            it.copy(
                dispatchSettingsTaxi = it.dispatchSettingsTaxi.copy(
                    paymentMethod = it.dispatchSettingsTaxi.paymentMethod
                        ?: paymentMethod
                ),
                dispatchSettingsWithRideShare = it.dispatchSettingsWithRideShare.copy(
                    paymentMethod = it.dispatchSettingsWithRideShare.paymentMethod
                        ?: paymentMethod
                ),
                dispatchSettingsCollaboration = it.dispatchSettingsCollaboration.copy(
                    paymentMethod = it.dispatchSettingsCollaboration.paymentMethod
                        ?: paymentMethod
                )
            )
        }
        val qrAppliedPaymentMethod =
            appliedQrPaymentMethodDbRepository.loadPaymentMethods()
        // The QR slot counts as unset only when loadPaymentMethods returns null.
        if (qrAppliedPaymentMethod == null) {
            appliedQrPaymentMethodDbRepository.addPaymentMethod(
                paymentMethod
            )
        }
        val reservePaymentMethod = reservePaymentRepository.fetchReservePayment()
        // The reserve slot counts as unset both when there is no reserve payment record and when
        // the record's source is null.
        if (reservePaymentMethod?.source == null) {
            reservePaymentRepository.selectPaymentMethod(
                paymentMethod
            )
        }

        val premiumAppliedPaymentMethod =
            appliedPremiumPaymentMethodDbRepository.loadPaymentMethod()
        // The premium slot is cached only when loadPaymentMethod returns null.
        if (premiumAppliedPaymentMethod == null) {
            appliedPremiumPaymentMethodDbRepository.cachePaymentMethod(
                paymentMethod
            )
        }

        val appliedCancelFeePaymentMethod =
            appliedCancelFeePaymentMethodDbRepository.refreshPaymentMethod()
        // The cancel-fee method is the last slot, so this early return skips only its own save.
        if (appliedCancelFeePaymentMethod != null) return

        appliedCancelFeePaymentMethodDbRepository.savePaymentMethod(
            paymentMethod
        )
    }
}
