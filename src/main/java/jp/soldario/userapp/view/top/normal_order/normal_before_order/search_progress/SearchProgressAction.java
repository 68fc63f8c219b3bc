/*
 * Declares two stateless search progress signals, Started and Finished, each exposed as one shared
 * INSTANCE and compared by identity.
 */
package jp.soldario.userapp.view.top.normal_order.normal_before_order.search_progress;

/**
 * 検索進捗のアクション。
 */
public interface SearchProgressAction {
  final class Started implements SearchProgressAction {
    public static final SearchProgressAction.Started INSTANCE = new SearchProgressAction.Started();
  }

  final class Finished implements SearchProgressAction {
    public static final SearchProgressAction.Finished INSTANCE = new SearchProgressAction.Finished();
  }
}
