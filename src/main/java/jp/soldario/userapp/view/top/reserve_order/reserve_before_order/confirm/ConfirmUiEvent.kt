package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm

import androidx.annotation.StringRes
import jp.soldario.userapp.view.top.view_model.TopViewEvent

/**
 * 予約確認画面から画面へ送るイベント
 */
sealed interface ConfirmUiEvent {

    /**
     * 予約注文の通信中表示
     */
    data class ReserveOrderLoading(val progress: Boolean) : ConfirmUiEvent

    /**
     * トップ画面に表示させるダイアログ
     */
    data class ReserveOrder(val dialog: TopViewEvent) : ConfirmUiEvent

    /**
     * 画面遷移
     */
    data class EditDestination(val transitionEvent: EditDestinationEvent) : ConfirmUiEvent

    /**
     * スライドバーのヘルプ
     */
    data class SlideBarHelp(@StringRes val urlRes: Int) : ConfirmUiEvent
}
