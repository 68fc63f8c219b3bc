/*
 * Drives a screen that emails a receipt for either an order or a payment. Addressee and
 * mail-address inputs are merged into one Inputs value, from which the error text and the send
 * button's enabled state are derived. A click on retryAction pushes into refreshProcessor, and a
 * pipeline built in init reads the current inputs on the main thread, sends on an io thread, and
 * reports the outcome through dialogActionStream and progressStream. On success the name and
 * address are stored, and init also prefills both inputs from the use case.
 */
package jp.soldario.userapp.viewmodel.history

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsData
import analytics.AnalyticsTracker2
import autodispose2.autoDispose
import base.BaseViewModel
import app.binding.util.ClickAction
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.datasource.SendReceiptsDbRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.processors.PublishProcessor
import io.reactivex.rxjava3.schedulers.Schedulers
import jp.soldario.userapp.analytics.AnalyticsEventType
import jp.soldario.userapp.analytics.EventParamsKey
import jp.soldario.userapp.domain.model.OrderNo
import jp.soldario.userapp.domain.model.PaymentNo
import jp.soldario.userapp.domain.model.ui.Text
import kotlinx.coroutines.launch
import receipt.SendReceiptsModel
import app.repository.OrderRepository as HistoryRepository
import jp.soldario.userapp.R
import dalvetro.setup.IssueReceiptUseCase

class IssueReceiptViewModel @AssistedInject constructor(
    @Assisted private val orderNo: OrderNo?,
    @Assisted private val paymentNo: PaymentNo?,
    private val useCase: IssueReceiptUseCase,
    private val analyticsEventProvider: AnalyticsTracker2,
    private val historyRepository: HistoryRepository,
    private val sendReceiptsDbRepository: SendReceiptsDbRepository
) : BaseViewModel() {

    /**
     * Serialized, because onNext is called both from io-thread callbacks and from the main thread.
     */
    private val showDialogActionProcessor = PublishProcessor.create<SendResult>().toSerialized()
    private val showProgressProcessor = PublishProcessor.create<Boolean>().toSerialized()
    private val refreshProcessor = PublishProcessor.create<Unit>().toSerialized()

    /**
     * 宛名の入力ハンドルクラス
     */
    val addresseeInput = MutableLiveData<CharSequence>()

    /**
     * メールアドレスの入力ハンドルクラス
     */
    val mailAddressInput = MutableLiveData<CharSequence>()

    /**
     * テキスト変更リスナーを設定した各インプットの合成
     */
    val inputsData: MutableLiveData<Inputs> by lazy {
        object : MediatorLiveData<Inputs>() {
            init {
                addSource(addresseeInput) {
                    val addressee = it ?: ""
                    val inputs = value?.copy(addressee = addressee)
                        ?: Inputs(addressee = addressee)
                    value = inputs
                }
                addSource(mailAddressInput) {
                    val mailAddress = it ?: ""
                    val inputs = value?.copy(mailAddress = mailAddress)
                        ?: Inputs(mailAddress = mailAddress)
                    value = inputs
                }
            }
        }
    }

    /**
     * エラーテキスト
     */
    val errorText: LiveData<Text> =
        inputsData
            .map { validateInputs(it) }
            .distinctUntilChanged()

    /**
     * 送信ボタンの活性状態
     */
    val isSendMailButtonEnabled: LiveData<Boolean> =
        inputsData
            .map { isInputValid(it) }
            .distinctUntilChanged()

    /**
     * 宛名入力のクリアアクション
     */
    val clearAddresseeAction = ClickAction {
        clearAddressee()
    }

    /**
     * メールアドレス入力のクリアアクション
     */
    val clearMailAddressAction = ClickAction {
        clearMailAddress()
    }

    /**
     * 送信アクション
     */
    val retryAction = ClickAction {
        // Each emission starts one send attempt through the pipeline built in init.
        refreshProcessor.onNext(Unit)
    }

    init {
        // At least one target is required, and orderNo wins when both are given.
        require(orderNo != null || paymentNo != null) { "Either 'orderNo' or 'paymentNo' must be non-null." }

        viewModelScope.launch {
            // The inputs are read on the main thread, where the LiveData values are set, and the
            // network work moves to io afterwards. checkNotNull requires both inputs to have
            // received a value before the first click.
            refreshProcessor
                .observeOn(AndroidSchedulers.mainThread())
                .map { checkNotNull(addresseeInput.value).toString() to checkNotNull(mailAddressInput.value).toString() }
                .observeOn(Schedulers.io())
                .flatMapCompletable { (addressee, mailAddress) ->
                    val request = orderNo?.let { sendReceiptForOrder(orderNo, addressee, mailAddress) }
                        ?: sendReceiptForPayment(checkNotNull(paymentNo), addressee, mailAddress)

                    // An order receipt is sent when orderNo is present, and otherwise a payment
                    // receipt is sent.
                    request
                        .doOnComplete {
                            saveNameAndEmail(addressee, mailAddress)
                            showDialogActionProcessor.onNext(SendResult.Sent)
                        }
                        .doOnError { showDialogActionProcessor.onNext(SendResult.Failed(it)) }
                        .doOnSubscribe { showProgressProcessor.onNext(true) }
                        .doFinally { showProgressProcessor.onNext(false) }
                        .onErrorComplete()
                }
                .autoDispose(this@IssueReceiptViewModel)
                .subscribe()

            // Runs after the pipeline is subscribed. viewModelScope runs on the main thread, so
            // assigning the LiveData values directly is allowed, and they flow into inputsData.
            val model = useCase.getSendReceipts()
            addresseeInput.value = model.addressee
            mailAddressInput.value = model.mailAddress
        }
    }


    /**
     * The processor is hidden behind a read-only Flowable. A PublishProcessor delivers only to
     * current subscribers, so a result emitted with no observer is lost.
     */
    val dialogActionStream: Flowable<SendResult>
        get() = showDialogActionProcessor.hide()

    val progressStream: Flowable<Boolean>
        get() = showProgressProcessor.hide()

    private fun clearAddressee() {
        addresseeInput.value = ""
    }

    private fun clearMailAddress() {
        mailAddressInput.value = ""
    }

    /**
     * Returns true exactly when validateInputs returns Text.empty().
     */
    private fun isInputValid(inputs: Inputs): Boolean {
        return inputs.addressee.isNotEmpty() &&
                inputs.mailAddress.isNotEmpty() &&
                Patterns.EMAIL_ADDRESS.matcher(inputs.mailAddress).matches()
    }

    /**
     * Checks run in a fixed order and the first failure wins. For example, with both fields empty
     * only the addressee-empty error is shown.
     */
    private fun validateInputs(inputs: Inputs): Text {
        return when {
            inputs.addressee.isEmpty() -> Text.of(R.string.error_addressee_empty)
            inputs.mailAddress.isEmpty() -> Text.of(R.string.error_mail_address_empty)
            !Patterns.EMAIL_ADDRESS.matcher(inputs.mailAddress).matches() -> Text.of(R.string.error_mail_address_invalid)
            else -> Text.empty()
        }
    }
    private fun saveNameAndEmail(addressee: String, mailAddress: String) {
        // Called from doOnComplete on an io thread. The insert runs in its own coroutine, so the
        // Completable does not wait for it.
        viewModelScope.launch {
            sendReceiptsDbRepository.insert(SendReceiptsModel(addressee, mailAddress))
        }
    }

    private fun sendReceiptForOrder(
        orderNo: OrderNo,
        addressee: String,
        mailAddress: String
    ): Completable {
        // The analytics event fires on subscription, before the outcome is known, so it counts
        // attempts rather than successes.
        return historyRepository.sendOrderReceipts(listOf(orderNo), addressee, mailAddress)
            .doOnSubscribe {
                analyticsEventProvider.track(
                    AnalyticsData(
                        AnalyticsEventType.SEND_RECEIPT,
                        mapOf(
                            EventParamsKey.VALUE to "",
                            EventParamsKey.ORDER_NO to orderNo
                        )
                    )
                )
            }
    }

    private fun sendReceiptForPayment(
        paymentNo: PaymentNo,
        addressee: String,
        mailAddress: String
    ): Completable {
        // Same shape as sendReceiptForOrder, but it tracks a subscription-receipt event keyed by
        // the payment number.
        return historyRepository.sendPaymentReceipts(listOf(paymentNo), addressee, mailAddress)
            .doOnSubscribe {
                analyticsEventProvider.track(
                    AnalyticsData(
                        AnalyticsEventType.SEND_SUBSCRIPTION_RECEIPT,
                        mapOf(
                            EventParamsKey.VALUE to "",
                            EventParamsKey.PAYMENT_NO to paymentNo
                        )
                    )
                )
            }
    }

    /**
     * Both fields default to "", so the mediator can build the first value from whichever input
     * arrives first.
     */
    data class Inputs(
        val addressee: CharSequence = "",
        val mailAddress: CharSequence = ""
    )

    /**
     * Outcome of one send attempt, emitted on dialogActionStream.
     */
    sealed interface SendResult {
        object Sent : SendResult
        data class Failed(val error: Throwable): SendResult
    }

    /**
     * Supplies the runtime order or payment number. Assisted injection fills in the other
     * dependencies.
     */
    @AssistedFactory
    interface Factory {
        fun create(orderNo: OrderNo?, paymentNo: PaymentNo?): IssueReceiptViewModel
    }
}
