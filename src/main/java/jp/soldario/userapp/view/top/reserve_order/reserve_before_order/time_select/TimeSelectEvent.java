/*
 * Models what the reservation date-and-time selection bottom sheet reports to its host. Simple
 * outcomes such as dismiss, close, confirm and back are stateless singletons. The other events
 * wrap data: a top-screen dialog event, a transition event naming the next screen, a desired time
 * with candidate slots for the reselect sheet, or a string resource id for an external link. Each
 * data-carrying event has final fields and an equals and hashCode over them, so equal payloads
 * give equal events.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import java.util.List;

import jp.soldario.userapp.domain.model.ResolvedReserveOrderSlot;
import java.util.Objects;

import jp.soldario.userapp.view.top.view_model.TopViewEvent;

import org.threeten.bp.ZonedDateTime;

/**
 * 日時選択 Event
 */
public interface TimeSelectEvent {

  /**
   * ダイアログを表示するイベント
   */
  final class TimeSelectDialog implements TimeSelectEvent {

    /**
     * Nests a TopViewEvent, so a time-selection event can carry a request expressed in the top
     * screen's own event type.
     */
    public final @NonNull TopViewEvent dialogEvent;

    public TimeSelectDialog(@NonNull TopViewEvent dialogEvent) {
      this.dialogEvent = dialogEvent;
    }

    public final @NonNull TopViewEvent getDialogEvent() {
      return dialogEvent;
    }

    @NonNull
    @Override
    public String toString() {
      // The label reads Dialog, not the class name TimeSelectDialog, so logs show it under the
      // shorter name.
      return "Dialog(dialogEvent=" + dialogEvent + ")";
    }

    @Override
    public boolean equals(Object o) {
      return this == o || o instanceof TimeSelectDialog && Objects.equals(dialogEvent, ((TimeSelectDialog) o).dialogEvent);
    }

    @Override
    public int hashCode() {
      // Matches equals only because dialogEvent is non-null; a null passed to the constructor
      // would make this throw.
      return dialogEvent.hashCode();
    }
  }

  /**
   * 日時選択BottomSheetDialogをキャンセルした
   *
   */
  final class TimeSelectDismiss implements TimeSelectEvent {

    /**
     * Separate from TimeSelectClose below; both are stateless, so the host tells them apart by
     * class alone.
     */
    public static final TimeSelectDismiss INSTANCE = new TimeSelectDismiss();
  }

  /**
   * 日時選択BottomSheetDialogを閉じた.
   */
  final class TimeSelectClose implements TimeSelectEvent {

    public static final TimeSelectClose INSTANCE = new TimeSelectClose();
  }

  /**
   * 日時選択BottomSheetDialogを確定した.
   */
  final class TimeSelectConfirm implements TimeSelectEvent {

    public static final TimeSelectConfirm INSTANCE = new TimeSelectConfirm();
  }

  /**
   * 日時選択画面から他画面に遷移した.
   */
  final class Transition implements TimeSelectEvent {

    /**
     * This wrapper's equality and hash follow the wrapped transition event's own equals and
     * hashCode.
     */
    public final @NonNull TimeSelectTransitionEvent transitionEvent;

    public Transition(@NonNull TimeSelectTransitionEvent transitionEvent) {
      this.transitionEvent = transitionEvent;
    }

    public final @NonNull TimeSelectTransitionEvent getTransitionEvent() {
      return transitionEvent;
    }

    @NonNull
    @Override
    public String toString() {
      return "Transition(transitionEvent=" + transitionEvent + ")";
    }

    @Override
    public boolean equals(Object o) {
      return this == o || o instanceof Transition && Objects.equals(transitionEvent, ((Transition) o).transitionEvent);
    }

    @Override
    public int hashCode() {
      return transitionEvent.hashCode();
    }
  }

  /**
   * 日時の再選択 BottomSheet を表示.
   */
  final class ShowDateTimeReselectBottomSheet implements TimeSelectEvent {

    public final @NonNull ZonedDateTime desiredDateTime;
    /**
     * Equality and hashing depend on the slots' equals and hashCode. The list
     * is stored as given, so later changes to it change this event's hash.
     */
    public final @NonNull List<ResolvedReserveOrderSlot> slots;

    public ShowDateTimeReselectBottomSheet(@NonNull ZonedDateTime desiredDateTime, @NonNull List<ResolvedReserveOrderSlot> slots) {
      this.desiredDateTime = desiredDateTime;
      this.slots = slots;
    }

    public final @NonNull ZonedDateTime getDesiredDateTime() {
      return desiredDateTime;
    }

    public final @NonNull List<ResolvedReserveOrderSlot> getSlots() {
      return slots;
    }

    @NonNull
    @Override
    public String toString() {
      return "ShowDateTimeReselectBottomSheet(desiredDateTime=" + desiredDateTime + ", slots=" + slots + ")";
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof ShowDateTimeReselectBottomSheet)) {
        return false;
      }
      ShowDateTimeReselectBottomSheet other = (ShowDateTimeReselectBottomSheet) o;
      return Objects.equals(desiredDateTime, other.desiredDateTime) && Objects.equals(slots, other.slots);
    }

    @Override
    public int hashCode() {
      // Combines the two hashes as desired*31 + slots; for example, a desiredDateTime hash of 4
      // and a slots hash of 7 give 131. List hashing and equality cover every slot in order, so
      // the same slots in another order are not equal.
      return desiredDateTime.hashCode() * 31 + slots.hashCode();
    }
  }

  /**
   * 戻る.
   */
  final class TimeSelectBack implements TimeSelectEvent {

    public static final TimeSelectBack INSTANCE = new TimeSelectBack();
  }

  /**
   * 外部リンクを開く.
   */
  final class LaunchExternalLink implements TimeSelectEvent {

    /**
     * A string resource id naming the link. Equality compares only this int, so two events for the
     * same resource are equal.
     */
    public final @StringRes int urlRes;

    public LaunchExternalLink(int urlRes) {
      this.urlRes = urlRes;
    }

    public final @StringRes int getUrlRes() {
      return urlRes;
    }

    @NonNull
    @Override
    public String toString() {
      return "LaunchExternalLink(urlRes=" + urlRes + ")";
    }

    @Override
    public boolean equals(Object o) {
      return this == o || o instanceof LaunchExternalLink && urlRes == ((LaunchExternalLink) o).urlRes;
    }

    @Override
    public int hashCode() {
      return Integer.hashCode(urlRes);
    }
  }

}
