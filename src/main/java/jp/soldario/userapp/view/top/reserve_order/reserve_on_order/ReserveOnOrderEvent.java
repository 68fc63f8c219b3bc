/*
 * Models the user actions on the reservation confirm screen shown while an order is in progress.
 * Every action here is a stateless singleton with no payload, so each class carries meaning by its
 * type alone and compares by identity. Handlers should use INSTANCE rather than create new
 * objects.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_on_order;

/**
 * 注文中の予約注文確認画面
 */
public interface ReserveOnOrderEvent {

  /**
   * ダイアログをキャンセルした.
   */
  final class Dismiss implements ReserveOnOrderEvent {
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

  /**
   * 目的地を変更できない: the top screen shows its dialog.
   */
  final class ShowDialog implements ReserveOnOrderEvent {
    public static final ShowDialog INSTANCE = new ShowDialog();
  }

  /**
   * 目的地を設定する: opens the edit screen.
   */
  final class OpenEditArea implements ReserveOnOrderEvent {
    public static final OpenEditArea INSTANCE = new OpenEditArea();
  }

  /**
   * メッセージ画面を開く.
   */
  final class OpenMessage implements ReserveOnOrderEvent {
    /**
     * Carries no argument, so whatever the message screen shows must come from state the receiver
     * already holds.
     */
    public static final OpenMessage INSTANCE = new OpenMessage();
  }

  /**
   * 運賃の確認画面を開く.
   */
  final class OpenFareInfo implements ReserveOnOrderEvent {
    public static final OpenFareInfo INSTANCE = new OpenFareInfo();
  }
}
