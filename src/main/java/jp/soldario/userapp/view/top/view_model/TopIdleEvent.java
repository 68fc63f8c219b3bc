/*
 * Gives the top screen's idle state a single stateless event, reached through
 * TopIdleEventObject.INSTANCE.
 */
package jp.soldario.userapp.view.top.view_model;

/**
 * アイドル状態中の Top Event
 */
public interface TopIdleEvent {
  final class TopIdleEventObject implements TopIdleEvent {
    public static final TopIdleEventObject INSTANCE = new TopIdleEventObject();
  }
}
