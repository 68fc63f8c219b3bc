/*
 * Maps the reserve choice to the page to display. The default page matches the view model's
 * initial state.
 */
package jp.soldario.userapp.view.top.reserve_order

import reserve.ReserveDomainModel
import choice.Choice

/**
 * 予約注文のStateを保持し、現況の画面表示のための情報を提供する
 */
data class ReserveOrderUiModel(
  /**
   * 現在の予約注文画面の種別。
   */
  val reserveOrderCurrentPage: ReserveOrderPage = ReserveOrderPage.BEFORE_ORDER_TIME_SELECT,
) {
  companion object {
    fun fromDomainModel(domainModel: ReserveDomainModel): ReserveOrderUiModel {
      // Choices do not follow page order. SecondChoice gives index 0, FirstChoice gives 1 and
      // ThirdChoice gives 2.
      val page = when (domainModel.choice) {
        is Choice.SecondChoice -> ReserveOrderPage.BEFORE_ORDER_TIME_SELECT
        is Choice.FirstChoice -> ReserveOrderPage.BEFORE_ORDER_CONFIRM
        is Choice.ThirdChoice -> ReserveOrderPage.ON_ORDER
      }
      return ReserveOrderUiModel(
        reserveOrderCurrentPage = page
      )
    }
  }
}
