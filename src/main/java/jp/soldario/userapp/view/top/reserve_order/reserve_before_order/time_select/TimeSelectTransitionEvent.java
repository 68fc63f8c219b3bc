/*
 * Lists where the date-and-time selection can lead: nowhere, through a stateless cancel singleton,
 * or to the departure edit screen, through EditDeparturePlace. That event carries the current
 * departure place together with the chosen date-time. It compares and hashes over that pair.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.time_select;

import androidx.annotation.NonNull;

import java.util.Objects;

import jp.soldario.userapp.domain.model.place.DeparturePlace;

import org.threeten.bp.ZonedDateTime;

/**
 * 日時選択画面から遷移するイベント
 */
public interface TimeSelectTransitionEvent {

  /**
   * 遷移せずに画面を閉じたことを通知する
   */
  final class TimeSelectTransitionCancel implements TimeSelectTransitionEvent {
    public static final TimeSelectTransitionCancel INSTANCE = new TimeSelectTransitionCancel();
  }

  /**
   * 出発地編集画面に遷移する
   */
  final class EditDeparturePlace implements TimeSelectTransitionEvent {

    public final @NonNull DeparturePlace currentPlace;
    public final @NonNull ZonedDateTime dateTime;

    public EditDeparturePlace(@NonNull DeparturePlace currentPlace, @NonNull ZonedDateTime dateTime) {
      this.currentPlace = currentPlace;
      this.dateTime = dateTime;
    }

    public final @NonNull DeparturePlace getCurrentPlace() {
      return currentPlace;
    }

    public final @NonNull ZonedDateTime getDateTime() {
      return dateTime;
    }

    @NonNull
    @Override
    public String toString() {
      return "EditDeparturePlace(currentPlace=" + currentPlace + ", dateTime=" + dateTime + ")";
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof EditDeparturePlace)) {
        return false;
      }
      EditDeparturePlace other = (EditDeparturePlace) o;
      return Objects.equals(currentPlace, other.currentPlace) && Objects.equals(dateTime, other.dateTime);
    }

    @Override
    public int hashCode() {
      // The hash is place*31 + dateTime; for example, hashes 2 and 5 give 67. Both fields must be
      // non-null, or this throws where equals would not.
      return currentPlace.hashCode() * 31 + dateTime.hashCode();
    }
  }
}
