/*
 * Maps each state produced by the top screen's use case to view effects on the model's
 * dialogEvents. Callers pass states one by one into collect. Most states become one or two
 * TopViewEffect values, but Idle and Error go to the model's updateUiModel and handleError. The
 * effects are dialog requests, dialog dismissals, screen transitions and a few direct commands:
 * loading, footer badge updates, review requests, restarting from splash and video playback. All
 * emissions run one after another in the caller's coroutine, so the order inside a branch is the
 * order the consumer receives.
 */
package jp.soldario.userapp.view.top.view_model

import jp.soldario.userapp.domain.usecase.top.LaunchPage
import jp.soldario.userapp.domain.usecase.top.TopState2 as TopUseCaseState
import kotlinx.coroutines.delay

/**
 * UseCaseState を Effect に変換するコレクタ
 */
internal class TopViewEventCollector(private val model: TopViewActivityModel) {

    /**
     * Runs its emits in order inside the calling coroutine, and in the Hidden branch also waits
     * there. A caller that handles states one at a time therefore does not reach the next state
     * until this one's effects are out. State fields such as message, order, userId, phoneNumber
     * or url go straight into the matching effect with no checks here, so a null or empty value
     * reaches the dialog or screen unchanged.
     */
    suspend fun collect(event: TopUseCaseState) {
        // Branches are tested from top to bottom, and only the first one whose type matches runs.
        // Several states share a destination. Opened and Skipped both lead to OpenAccount.
        // Finished leads to PaymentSetting, the same transition FinishedNavigationAction emits.
        // LaunchPage is the only branch whose whole navigation target is taken from the state
        // rather than fixed here.
        when (event) {
            is TopUseCaseState.Loading -> model.dialogEvents.emit(TopViewEffect.Loading(event.isLoading))

            is TopUseCaseState.Retry -> model.dialogEvents.emit(TopViewEffect.RestartFromSplash.INSTANCE)

            is TopUseCaseState.ReceivedMessage -> {
                // The idle dismissal goes out before the new dialog request, so the consumer gets
                // the close first and then the show.
                model.dialogEvents.emit(TopViewEffect.DismissDialog(TopIdleEvent.TopIdleEventObject.INSTANCE))
                // Shows the received message text in a MessageDialog.
                model.dialogEvents.emit(TopViewEffect.ShowDialog(TopViewEvent.MessageDialog(event.message)))
            }

            is TopUseCaseState.Refreshing ->
                model.dialogEvents.emit(TopViewEffect.DismissDialog(TopIdleEvent.TopIdleEventObject.INSTANCE))

            is TopUseCaseState.BadgeStatus ->
                model.dialogEvents.emit(TopViewEffect.UpdateFooterBadgeStatus(event.status))

            // 通常表示
            is TopUseCaseState.Idle -> model.updateUiModel(event.model)

            // Error
            is TopUseCaseState.Error -> model.handleError(event.error)

            // リセット
            is TopUseCaseState.Reset -> model.dialogEvents.emit(TopViewEffect.ShowDialog(TopViewEvent.QuitEvent))

            // オペレータキャンセル
            is TopUseCaseState.OperatorCancel ->
                model.dialogEvents.emit(
                    TopViewEffect.ShowDialog(
                        TopViewEvent.OperatorCancelDialog(
                            event.message,
                            event.userId,
                            event.order
                        )
                    )
                )

            is TopUseCaseState.Started -> model.dialogEvents.emit(TopViewEffect.ShowDialog(TopViewEvent.ResetEvent))

            is TopUseCaseState.Refreshed -> model.dialogEvents.emit(TopViewEffect.ShowDialog(TopViewEvent.StopEvent))

            is TopUseCaseState.RideReceipt -> {
                // Closing the current dialog comes before the move to the receipt screen. The two
                // are emitted back to back with no pause, unlike in the Hidden branch.
                model.dialogEvents.emit(TopViewEffect.DismissDialog(TopIdleEvent.TopIdleEventObject.INSTANCE))
                // Navigates to the ride receipt. The destination carries no data from the state.
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.RideReceipt.INSTANCE))
            }

            is TopUseCaseState.NormalOrderCancel ->
                model.dialogEvents.emit(
                    TopViewEffect.ShowDialog(
                        TopViewEvent.NormalOrderCancelDialog(
                            event.normalOrderCancelMessage,
                            event.order,
                            event.userId
                        )
                    )
                )

            is TopUseCaseState.ReserveOrderCancel ->
                model.dialogEvents.emit(
                    TopViewEffect.ShowDialog(
                        TopViewEvent.ReserveOrderCancelDialog(
                            event.order
                        )
                    )
                )

            is TopUseCaseState.ReserveErrorNotification ->
                model.dialogEvents.emit(
                    TopViewEffect.ShowDialog(
                        TopViewEvent.ReserveErrorNotificationDialog(
                            event.message
                        )
                    )
                )

            is TopUseCaseState.CancelAlert ->
                model.dialogEvents.emit(
                    TopViewEffect.ShowDialog(
                        TopViewEvent.CancelAlertDialog(
                            event.orderNo,
                            event.userName
                        )
                    )
                )

            // Apply
            is TopUseCaseState.Initial ->
                model.dialogEvents.emit(TopViewEffect.ShowDialog(TopViewEvent.ApplyEvent))

            // Completed
            is TopUseCaseState.Completed ->
                model.dialogEvents.emit(
                    TopViewEffect.RequestReview.INSTANCE
                )

            // お気に入りダイアログ
            is TopUseCaseState.FavoriteRegistrationStart ->
                model.dialogEvents.emit(
                    TopViewEffect.ShowDialog(
                        TopViewEvent.FavoriteRegistrationStartDialog(
                            event.hasSelectGoalRegister
                        )
                    )
                )

            is TopUseCaseState.Cancelled -> model.dialogEvents.emit(TopViewEffect.ShowDialog(TopViewEvent.ExitEvent))

            is TopUseCaseState.SoldarioWallet ->
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.SoldarioWallet(event.uuid, event.stickerType)))

            is TopUseCaseState.Shown -> model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.Profile.INSTANCE))

            is TopUseCaseState.News -> model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.News(event.anchor)))

            is TopUseCaseState.Hidden -> {
                // Uses the same dismiss-then-navigate pattern as RideReceipt, but with a pause
                // between the two effects.
                model.dialogEvents.emit(TopViewEffect.DismissDialog(TopIdleEvent.TopIdleEventObject.INSTANCE))
                // Suspends for 100 ms, so the Message transition is emitted at least that long
                // after the dismissal. delay is cancellable: if the collecting coroutine is
                // cancelled during the wait, the dismissal has already gone out but the transition
                // never does.
                delay(100)
                // Opens the message screen once the wait is over.
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.Message.INSTANCE))
            }

            is TopUseCaseState.Opened -> model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.OpenAccount.INSTANCE))

            is TopUseCaseState.Closed -> model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.Login.INSTANCE))

            is TopUseCaseState.Stopped -> model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.FavoriteForResult.INSTANCE))

            is TopUseCaseState.Confirmed -> model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.PaymentSettingFromConcur.INSTANCE))

            is TopUseCaseState.ReceivedUpdateRegisterFavoritePlace ->
                model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.TopFavorite(event.registerFavoritePlace)))

            is TopUseCaseState.BusinessAuthToken ->
                model.dialogEvents.emit(
                    TopViewEffect.Transition(
                        TopNavigation.StartRegisterBusinessAccount(
                            event.businessAccountToken
                        )
                    )
                )

            is TopUseCaseState.Finished -> model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.PaymentSetting.INSTANCE))

            is TopUseCaseState.Dismissed -> model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.Favorite.INSTANCE))

            is TopUseCaseState.Skipped -> model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.OpenAccount.INSTANCE))

            is TopUseCaseState.Dismiss -> model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.Coupon.INSTANCE))

            is TopUseCaseState.Back -> model.dialogEvents.emit(TopViewEffect.Transition(TopNavigation.CouponReturnPickUp.INSTANCE))

            is TopUseCaseState.Timeout ->
                model.dialogEvents.emit(
                    TopViewEffect.ShowDialog(
                        TopViewEvent.SubmitEvent
                    )
                )

            is TopUseCaseState.AirPortFlatRateOrderNotFound ->
                model.dialogEvents.emit(
                    TopViewEffect.ShowDialog(
                        TopViewEvent.AirportFlatRateOrderNotFoundDialog(
                            event.phoneNumber
                        )
                    )
                )

            is TopUseCaseState.PlayWrappingCarPromotionVideo ->
                model.dialogEvents.emit(TopViewEffect.PlayWrappingCarPromotionVideo(event.url))

            is LaunchPage -> model.dialogEvents.emit(TopViewEffect.Transition(event.navigation))
        }
    }
}
