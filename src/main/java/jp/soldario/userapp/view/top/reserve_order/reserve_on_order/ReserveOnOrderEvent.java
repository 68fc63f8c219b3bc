package jp.soldario.userapp.view.top.reserve_order.reserve_on_order;

/**
 * 注文中の予約注文確認画面
 */
public interface ReserveOnOrderEvent {

  /**
   * ダイアログをキャンセルした.
   */
  final class Dismiss implements ReserveOnOrderEvent {
    /**
     * These four events are singletons without equals overrides, so they compare by identity; use
     * INSTANCE.
     */
    public static final Dismiss INSTANCE = new Dismiss();
  }

  /**
   * 1つ前のステップに戻った.
   */
  final class Back implements ReserveOnOrderEvent {
    public static final Back INSTANCE = new Back();
  }

  /**
   * 予約注文を確定した.
   */
  final class Submit implements ReserveOnOrderEvent {
    public static final Submit INSTANCE = new Submit();
  }

  /**
   * 処理をリトライ.
   */
  final class Retry implements ReserveOnOrderEvent {
    public static final Retry INSTANCE = new Retry();
  }
}
