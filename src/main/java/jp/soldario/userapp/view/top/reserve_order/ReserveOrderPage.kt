/*
 * Defines the three reserve-order pages in pager order, so each entry's ordinal is its pager
 * position.
 */
package jp.soldario.userapp.view.top.reserve_order

enum class ReserveOrderPage {

  /**
   * 注文前（注文日時選択画面表示中）
   */
  BEFORE_ORDER_TIME_SELECT,

  /**
   * 注文前（注文日時確認画面表示中）
   */
  BEFORE_ORDER_CONFIRM,

  /**
   * 注文後（完了画面表示中）
   */
  ON_ORDER;

  companion object {
    /**
     * Any index outside 0..2 throws.
     */
    fun fromIndex(index: Int): ReserveOrderPage {
      return values()[index]
    }
  }
}
