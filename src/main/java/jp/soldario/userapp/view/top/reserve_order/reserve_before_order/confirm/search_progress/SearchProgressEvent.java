/*
 * Defines the single user action on the search progress screen, cancelling the search, as a
 * stateless singleton event.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.search_progress;

/**
 * 検索画面のイベント
 */
public interface SearchProgressEvent {

  /**
   * 検索をキャンセルする
   */
  final class SearchProgressCancel implements SearchProgressEvent {
    public static final SearchProgressCancel INSTANCE = new SearchProgressCancel();
  }
}
