/*
 * Reacts to one update of a normal dispatch order by clearing pending UI prompts, loading order
 * settings, and then running a series of independent checks on search result and car status. Many
 * of these checks emit a TopViewEffect through the effect store. The checks are not exclusive, so
 * one update can trigger several of them, in the order written. All shared state lives in the
 * TopViewActivityUseCaseImpl passed in. The function suspends, and it launches two parallel
 * checks, so it must run inside a coroutine scope.
 */
package jp.soldario.userapp.domain.usecase.top

import jp.soldario.userapp.domain.model.CancelReasonCode
import jp.soldario.userapp.domain.model.CarStatus
import jp.soldario.userapp.domain.model.OrderModel
import jp.soldario.userapp.domain.model.ui.OrderState2
import jp.soldario.userapp.model.datastore.remote.api.core.APIClient
import jp.soldario.userapp.state.OrderState
import jp.soldario.userapp.state.OrderType
import jp.soldario.userapp.state.OrderStatus2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import logging.Logger
import state.NormalOrderState
import jp.soldario.userapp.view.top.view_model.TopViewEffect

// 通常配車オーダー時の処理
internal suspend fun CoroutineScope.handleNormalOrderUpdate(
    model: OrderModel,
    impl: TopViewActivityUseCaseImpl,
    orderStatus: OrderStatus2,
) {
    // 未完了、または再検索でない検索失敗の場合にUI状態を更新する
    if (model.orderStatus.isIncomplete() || (!model.isRetrySearch && model.orderStatus.isSearchFailed())) {
        // Clears all three prompts in one state update; a failed search that was a retry leaves
        // them as they are.
        impl.uiStateHolder.update { it.copy(
            incompleteOrderCandidate = null,
            showPaymentMethodChange = null,
            showChangeOrderSelectCar = null,
        ) }
    }
    // CarModelを変数に取得
    val car = model.car
    // ログインユーザーIDを取得
    val loginUserId = impl.normalOrderRepository.fetchUser().userId
    // 注文設定の読み込み
    impl.loadOrderSettings(OrderType.NORMAL, car)
    // 検索失敗時の手順（検索中でなく、オーダー前の状態の場合のみ）
    if (model.orderStatus.isSearchFailed() && !impl.searchInProgress.get() && orderStatus.orderState == OrderState.BEFORE) {
        // ネット接続をチェックする
        if (APIClient.isConnect(impl.context)) {
            // Hides the dispatch first, then launches both checks before awaiting either, so they
            // run concurrently.
            impl.dispatchRepository.hide(model.orderNo)
            val isSearchDisabledDeferred = async { impl.isSearchDisabled(model) }
            val isNotFoundFaqRequiredDeferred = async { impl.isNotFoundFaqRequired(model) }
            val orderNo = model.orderNo
            val isSearchDisabled = isSearchDisabledDeferred.await()
            val isNotFoundFaqRequired = isNotFoundFaqRequiredDeferred.await()
            // The error carries the order number and both flags; without a connection only an
            // empty effect is emitted.
            val retypeError = RetypeError(
                orderNo,
                isSearchDisabled,
                isNotFoundFaqRequired
            )
            impl.effectStore.emit {
                TopViewEffect.Action(retypeError)
            }
        } else {
            impl.effectStore.emit { TopViewEffect.EffectEmpty }
        }
    }
    // 配車ステータス (CarStatus) に基づく処理
    if (car.status.isCanceled()) {
        // Cancellation completion is handled only when a settlement exists; a failure here
        // propagates.
        if (model.settlement != null) {
            impl.handleCancelCompletion()
        }
        if (!model.isDispatchSupport) { // 配車支援オーダーではない場合
            impl.effectStore.emit {
                TopViewEffect.EffectMessage(
                    GoptimeMessageProps(
                        car = car,
                        order = model,
                        userId = loginUserId
                    )
                )
            }
        }
    }
    if (car.status.isCancelCompleted()) {
        if (model.settlement != null) {
            impl.handleCancelCompletion()
        }
        // A missing reason falls back to UNKNOWN, so noShow is true only for an explicit BY_USER
        // code.
        val cancelReasonCode = if (car.cancelReasonCode != null) {
            checkNotNull(car.cancelReasonCode)
        } else {
            CancelReasonCode.UNKNOWN
        }
        val noShow = cancelReasonCode == CancelReasonCode.BY_USER
        val orderState = OrderState2.NormalOrderState(
            order = model, // オーダー情報
            noShow = noShow, // ユーザーによるキャンセルのフラグ
            isPairOrder = model.car.isPairOrder,
            cancelFee = model.car.cancelFee, // キャンセル料金
            cancelFeeCollect = model.car.cancelFeeCollect // キャンセル料金回収フラグ
        )
        impl.effectStore.emit {
            TopViewEffect.EffectOrder(
                orderState,
                loginUserId, // ユーザーID
                model // オーダー情報
            )
        }
    }
    if (car.status.isArrived()) {
        // The empty effect depends on the notifier, but the order is saved on every arrived
        // update.
        if (impl.carNotifier.shouldNotifyArrival(model.orderNo.toString(), car)) {
            impl.effectStore.emit {
                TopViewEffect.EffectEmpty
            }
        }
        impl.carNotifier.saveOrder(model)
    }
    // 空車になった場合、未通知なら一度だけ通知する
    if (car.isVacant == true) {
        // The effect and markNotified run only until this order number is flagged; setIdleNotified
        // then records it, so later vacant updates skip both.
        if (!impl.carNotifier.isIdleNotified(model.orderNo.toString())) {
            impl.effectStore.emit {
                TopViewEffect.EffectIdle
            }
            impl.dispatchRepository.markNotified(model.orderNo.toString())
        }
        impl.carNotifier.setIdleNotified(model.orderNo.toString())
    }

    // 終了時の処理
    if (car.status.isFinished()) {
        if (model.settlement != null) {
            // Unlike the cancel branches, a failure here is logged and swallowed so the cleanup
            // below still runs.
            try {
                impl.handleCancelCompletion()
            } catch (e: Throwable) {
                Logger.instance.error(e)
            }
        }
        // 配車支援オーダーでない場合
        if (!model.isDispatchSupport) {
            impl.resetOrderNotice(model)
        }

        // The repository lookup runs only when handleOrderCompletion returns false; if either is
        // true the completion notice is sent (except for dispatch-support orders), otherwise the
        // stored status is cleared.
        if (impl.handleOrderCompletion(model) || impl.orderStatusRepository.fetchOrderStatus(model.orderNo)) {
            // 配車支援オーダでないならば
            if (!model.isDispatchSupport) {
                impl.notifyOrderCompleted(model.orderNo)
            }
        } else {
            impl.orderStatusRepository.clearOrderStatus()
        }

        // The session is cleared and the order finished in every finished case.
        impl.sessionRepository.clearSession()

        // 終了・あと処理
        impl.finishOrder()
    }

    // ネット決済失敗の通知
    if (car.status == CarStatus.NET_SETTLEMENT_FAILED) {
        // This check is independent of the branches above, so it can add to effects already
        // emitted in this update.
        impl.effectStore.emit {
            TopViewEffect.NetSettlementFailed
        }
    }
}
