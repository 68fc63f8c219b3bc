/*
 * Shows one subscription payment on a detail screen: the payment comes in through the assisted
 * Factory and is wrapped as detail for display. issueReceipt turns it into a
 * ShowIssueReceiptAction carrying its payment number for whoever observes
 * observeShowIssueReceiptActions. An analytics event is sent when the view model is created.
 */
package jp.soldario.userapp.viewmodel.history

import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import io.reactivex.rxjava3.processors.PublishProcessor
import jp.soldario.userapp.domain.model.PaymentNo
import jp.soldario.userapp.domain.model.SubscriptionPayment
import jp.soldario.userapp.domain.model.ui.history.SubscriptionPaymentHistoryDetail
import base.BaseViewModel
import kotlinx.coroutines.launch
import dalvetro.setup.PaymentDetailUseCase

class PaymentHistoryDetailViewModel @AssistedInject constructor(
  @Assisted private val payment: SubscriptionPayment,
  private val useCase: PaymentDetailUseCase
) : BaseViewModel() {
  private val showIssueReceiptActionProcessor = PublishProcessor.create<ShowIssueReceiptAction>().toSerialized()

  val detail = SubscriptionPaymentHistoryDetail(payment)

  init {
    viewModelScope.launch { useCase.sendAnalyticsEventPremiumView()  }
  }

  fun observeShowIssueReceiptActions() = showIssueReceiptActionProcessor.hide()
  fun issueReceipt() {
    showIssueReceiptActionProcessor.onNext(ShowIssueReceiptAction(payment.paymentNo))
  }


  data class ShowIssueReceiptAction(val paymentNo: PaymentNo)

  /**
   * Lets Dagger build this view model from a payment given at runtime while still injecting the
   * use case.
   */
  @AssistedFactory
  interface Factory {
    fun create(payment: SubscriptionPayment): PaymentHistoryDetailViewModel
  }
}
