/*
 * Models the user actions on the pre-order reservation confirm screen as a closed set of event
 * objects under one interface. Parameterless actions are stateless classes reached through a
 * shared INSTANCE. Only ClickSlideBarHelp carries data, a string resource id, and its equals and
 * hashCode compare that id, so two clicks on the same help link compare equal.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 * 注文前の予約注文確認画面
 */
public interface ConfirmEvent {

  /**
   * ダイアログをキャンセルした.
   */
  final class ConfirmDismiss implements ConfirmEvent {
    /**
     * The parameterless classes here define no equals, so they compare by identity; a second
     * instance made with new would not equal INSTANCE, so use INSTANCE.
     */
    public static final ConfirmDismiss INSTANCE = new ConfirmDismiss();
  }

  /**
   * 1つ前のステップに戻った.
   */
  final class ConfirmBack implements ConfirmEvent {
    public static final ConfirmBack INSTANCE = new ConfirmBack();
  }

  /**
   * 予約注文を確定した.
   */
  final class ConfirmSubmit implements ConfirmEvent {
    public static final ConfirmSubmit INSTANCE = new ConfirmSubmit();
  }

  /**
   * 処理をキャンセル.
   */
  final class ConfirmCancel implements ConfirmEvent {
    public static final ConfirmCancel INSTANCE = new ConfirmCancel();
  }

  /**
   * 処理をリトライ.
   */
  final class ConfirmRetry implements ConfirmEvent {
    public static final ConfirmRetry INSTANCE = new ConfirmRetry();
  }

  /**
   * データのロードが完了した
   */
  final class ConfirmLoaded implements ConfirmEvent {
    public static final ConfirmLoaded INSTANCE = new ConfirmLoaded();
  }

  /**
   * スライドバーのヘルプを押した
   */
  final class ClickSlideBarHelp implements ConfirmEvent {

    /**
     * Holds a string resource id rather than the link text itself, so the receiver needs a Context
     * to resolve it.
     */
    public final @StringRes int urlRes;

    public ClickSlideBarHelp(int urlRes) {
      this.urlRes = urlRes;
    }

    public final @StringRes int getUrlRes() {
      return urlRes;
    }

    @NonNull
    @Override
    public String toString() {
      return "ClickSlideBarHelp(urlRes=" + urlRes + ")";
    }

    @Override
    public boolean equals(Object o) {
      return this == o || o instanceof ClickSlideBarHelp && urlRes == ((ClickSlideBarHelp) o).urlRes;
    }

    @Override
    public int hashCode() {
      return Integer.hashCode(urlRes);
    }
  }

  /**
   * ヘルプを選択した
   */
  final class ConfirmOpenHelp implements ConfirmEvent {
    public static final ConfirmOpenHelp INSTANCE = new ConfirmOpenHelp();
  }
}
