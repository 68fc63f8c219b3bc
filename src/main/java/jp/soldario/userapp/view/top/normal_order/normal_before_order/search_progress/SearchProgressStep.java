/*
 * Declares two stateless search progress steps, Idle and Searching, each one shared INSTANCE, so a
 * step is identified by reference.
 */
package jp.soldario.userapp.view.top.normal_order.normal_before_order.search_progress;

/**
 * 検索進捗のステップ。
 */
public interface SearchProgressStep {
  final class Idle implements SearchProgressStep {
    public static final SearchProgressStep.Idle INSTANCE = new SearchProgressStep.Idle();
  }

  final class Searching implements SearchProgressStep {
    public static final SearchProgressStep.Searching INSTANCE = new SearchProgressStep.Searching();
  }

}
