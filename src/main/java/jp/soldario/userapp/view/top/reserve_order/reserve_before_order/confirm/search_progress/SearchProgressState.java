/*
 * Represents the two states of the search progress screen, loading and finished, as stateless
 * singletons. They carry no data and compare by identity, so use each INSTANCE.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm.search_progress;

public interface SearchProgressState {

  /**
   * ロード中。
   */
  final class SearchProgressLoading implements SearchProgressState {
    public static final SearchProgressLoading INSTANCE = new SearchProgressLoading();
  }

  /**
   * 完了。
   */
  final class SearchProgressFinished implements SearchProgressState {
    public static final SearchProgressFinished INSTANCE = new SearchProgressFinished();
  }
}
