/*
 * Asks the confirm ViewModel's use case to calculate the fare for the quick-setup route and the
 * payment's member ID.
 */
package jp.soldario.userapp.viewmodel.top.order_info

import model.PaymentMethodDetail
import model.QuickSetupData
import model.ScottMemberDetail

/**
 * A null route throws IllegalStateException, and a payment method that is not a ScottMemberDetail
 * throws ClassCastException.
 */
@Suppress("BlockingMethodInNonBlockingContext")
internal suspend fun ReserveOrderQuickSetupConfirmViewModel.updateEstimatedFee(
    quickSetupData: QuickSetupData,
    paymentMethod: PaymentMethodDetail
) = useCase.calcFare(
    checkNotNull(quickSetupData.route),
    (paymentMethod as ScottMemberDetail).detail.memberId
)
