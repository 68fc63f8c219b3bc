/*
 * Defines the UI events emitted by the pre-order page of normal dispatch. Shown and Dismissed are
 * stateless singletons reached through INSTANCE. Dialog and Transition each wrap one payload and
 * compare by value, so two events carrying equal payloads are equal and hash alike.
 */
package jp.soldario.userapp.view.top.normal_order.normal_before_order;

import jp.soldario.userapp.view.top.view_model.TopViewEvent;

import kotlin.jvm.internal.Intrinsics;

/**
 * 通常配車(未乗車)ページの UI イベント。
 */
public interface NormalBeforeOrderEvent {
  /**
   * Singleton; equals is the default identity check, so this shared INSTANCE is the only value
   * that equals a Shown.
   */
  final class Shown implements NormalBeforeOrderEvent {
    public static final NormalBeforeOrderEvent.Shown INSTANCE = new NormalBeforeOrderEvent.Shown();
  }

  final class Dismissed implements NormalBeforeOrderEvent {
    public static final NormalBeforeOrderEvent.Dismissed INSTANCE = new NormalBeforeOrderEvent.Dismissed();
  }

  /** [TopViewEvent] によるダイアログ表示 */
  final class Dialog implements NormalBeforeOrderEvent {
    public final TopViewEvent dialogEvent;

    public Dialog(TopViewEvent dialogEvent) {
      this.dialogEvent = dialogEvent;
    }

    public final TopViewEvent getDialogEvent() {
      return dialogEvent;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof NormalBeforeOrderEvent.Dialog)) {
        return false;
      }
      NormalBeforeOrderEvent.Dialog other = (NormalBeforeOrderEvent.Dialog) o;
      // Intrinsics.areEqual is a null-aware equals, so two Dialog events that both hold null
      // payloads still count as equal.
      if (!Intrinsics.areEqual(dialogEvent, other.dialogEvent)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Uses the payload's own hash, so equal Dialog events, which must hold equal payloads, share
      // a hash code.
      return dialogEvent.hashCode();
    }

    @Override
    public String toString() {
      return "Dialog(dialogEvent=" + dialogEvent + ")";
    }
  }

  /** 画面遷移 */
  final class Transition implements NormalBeforeOrderEvent {
    public final NormalBeforeOrderTransition transitionEvent;

    public Transition(NormalBeforeOrderTransition transitionEvent) {
      this.transitionEvent = transitionEvent;
    }

    public final NormalBeforeOrderTransition getTransitionEvent() {
      return transitionEvent;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof NormalBeforeOrderEvent.Transition)) {
        return false;
      }
      NormalBeforeOrderEvent.Transition other = (NormalBeforeOrderEvent.Transition) o;
      // Transition follows the same value rule as Dialog: two are equal exactly when their wrapped
      // transitions are equal under the null-aware comparison.
      if (!Intrinsics.areEqual(transitionEvent, other.transitionEvent)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return transitionEvent.hashCode();
    }

    @Override
    public String toString() {
      return "Transition(transitionEvent=" + transitionEvent + ")";
    }
  }
}
