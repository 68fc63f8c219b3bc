/*
 * Reacts to incoming push messages and reservation updates by clearing or refreshing cached order
 * data. initialize starts three long-lived listeners. The first is a flow of push-type batches
 * that clears order history and rechecks the payment method, or cancels a radio request. The
 * second is an Rx stream of reservation notification histories that refreshes reservations and
 * clears history when dispatch starts. The third is a flow of reservation order changes that saves
 * each emitted order's message key. Each call to initialize adds new listeners in GlobalScope, and
 * only dispose stops them.
 */
package jp.soldario.userapp.mediator

import app.datasource.PushDataDbRepository
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.functions.Consumer
import jp.soldario.userapp.data.repository.OrderHistoryRepository
import jp.soldario.userapp.data.repository.NewPaymentRepository
import jp.soldario.userapp.data.repository.RadioRepository
import jp.soldario.userapp.data.repository.ReserveOrderListRepository
import jp.soldario.userapp.domain.model.ReserveOrder
import jp.soldario.userapp.domain.model.ReserveStatus
import jp.soldario.userapp.domain.model.notification.ReserveNotificationEvent
import jp.soldario.userapp.model.datastore.local.config.PushType
import jp.soldario.userapp.model.repository.reserve.ReserveNotificationRepository
import jp.soldario.userapp.state.AppState
import jp.soldario.userapp.state.SearchState
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.extentions.changes
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.awaitFirst
import logging.ErrorLogger
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.schedulers.Schedulers
import app.rx.Change as ChangeStream

class PushMessageMediator(
    private val messageRepository: RadioRepository,
    private val orderRepository: OrderHistoryRepository,
    private val newPaymentRepository: NewPaymentRepository,
    private val reserveNotificationRepository: ReserveNotificationRepository,
    private val reserveRepository: ReserveOrderListRepository,
    private val appState: AppState,
    private val pushDataDbRepository: PushDataDbRepository,
) {

    /**
     * Holds the reservation notification subscription so that dispose can end it.
     */
    private val disposables = CompositeDisposable()
    /**
     * Flow collectors launched in GlobalScope are not tied to any lifecycle, so dispose must
     * cancel the jobs kept here.
     */
    private val jobs = mutableListOf<Job>()

    @OptIn(ExperimentalCoroutinesApi::class)
    fun initialize() {

        // プッシュ通知
        pushDataDbRepository.observePushMessages().onEach {
            try {
                // The search state is read once per batch, so every type in the batch is judged
                // against the same state.
                val searchState = appState.observeSearchState().awaitFirst()
                var updateOrderStatus = false
                var isUpdateTextFromDriver = false
                var isPredeterminedChange = false
                var isPaymentMethodChange = false
                // Every type in the batch is read before any action runs, so an action fires at
                // most once per batch. For example, two UPDATE_ORDER_STATUS entries still delete
                // the history only once.
                for (type in it) {
                    // Status updates are skipped while the search is CANCELABLE. Predetermined and
                    // payment method changes are not gated by this check.
                    if (PushType.UPDATE_ORDER_STATUS.value == type && searchState != SearchState.CANCELABLE) {
                        updateOrderStatus = true
                    }
                    if (PushType.UPDATE_TEXT_FROM_DRIVER.value == type) {
                        isUpdateTextFromDriver = true
                    }
                    if (PushType.PREDETERMINED_CHANGE.value == type) {
                        isPredeterminedChange = true
                    }
                    if (PushType.PAYMENT_METHOD_CHANGE.value == type) {
                        isPaymentMethodChange = true
                    }
                }

                // 通常注文進行ステータス更新
                if (updateOrderStatus || isPredeterminedChange || isPaymentMethodChange) {
                    // The cached history is dropped before the payment method is checked against
                    // the current order.
                    orderRepository.deleteOrderHistories()

                    // 支払方法を検証
                    newPaymentRepository.updateAppliedPaymentMethodFromCurrentOrder()
                }

                if (isUpdateTextFromDriver) {
                    // If no order history comes back, no radio request is cancelled.
                    orderRepository.fetchOrderHistories()?.let { order ->
                        messageRepository.cancelRadioRequest(order.orderNo)
                    }
                }
            } catch (e: Throwable) {
                // Catching here drops only this batch, and the flow keeps collecting later
                // batches.
                ErrorLogger.error(e)
            }
        }.launchIn(GlobalScope).also { jobs += it }

        // 事前予約プッシュ通知
        val subscribe = reserveNotificationRepository.notificationHistoryStream
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(Consumer { notificationHistory ->
                @Suppress("EXPERIMENTAL_API_USAGE")
                GlobalScope.launch {
                    try {
                        // Reservations are refreshed for every notification history, even one with
                        // no notifications.
                        reserveRepository.refreshReserveOrders()
                        // Only the first notification is checked, and any later ones are ignored.
                        val message = notificationHistory.notifications.firstOrNull()
                        if (message != null) {
                            // 配車開始の通知なら注文履歴を削除する
                            if (message.id.event == ReserveNotificationEvent.START_DISPATCH) {
                                orderRepository.deleteOrderHistories()
                            }
                        }
                    } catch (e: Throwable) {
                        ErrorLogger.error(e)
                    }
                }
            })

        subscribe.addTo(disposables)

        // 予約配車の変更を監視する
        @Suppress("EXPERIMENTAL_API_USAGE")
        reserveRepository.reserveOrderFlow().changes().transform<ChangeStream<Option<ReserveOrder>>, ReserveOrder> {
            // flatMap merges the nested Option, so a missing side of the change and an empty
            // reservation both count as none.
            val previous = it.previousValue.flatMap { it }
            val current = it.currentValue.flatMap { it }

            // A reservation removed while BEFORE_DISPATCH emits nothing. A new reservation id
            // replacing a BEFORE_DISPATCH one emits nothing. Any other change with a current value
            // emits it, and an empty current value never emits.
            if (previous.isSome() && current.isNone()) {
                // 予約配車の注文が削除された場合に送信待ちの注文だった場合は無視する
                if (previous.unwrap().reserveStatus == ReserveStatus.BEFORE_DISPATCH) {
                    return@transform
                }
            } else if (previous.isSome() && current.isSome()) {
                if (previous.unwrap().reserveOrderId != current.unwrap().reserveOrderId) {
                    // 前の注文が送信待ちだった場合は無視する
                    if (previous.unwrap().reserveStatus == ReserveStatus.BEFORE_DISPATCH) {
                        return@transform
                    }
                }
            }
            // それ以外は出力する
            if (current.isSome()) {
                emit(current.unwrap())
            }
        }.onEach {
            // 予約配車のメッセージキーを保存
            reserveNotificationRepository.pushMessageKey(it.messageKey)
        }.launchIn(GlobalScope).also { jobs += it }
    }

    fun dispose() {
        // The Rx subscription is tied to the bag; both flows' jobs are cancelled with it.
        disposables.dispose()
        // Cancelled jobs stay in the list, so a second dispose cancels them again.
        jobs.forEach { it.cancel() }
    }

}
