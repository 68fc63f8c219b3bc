/*
 * Describes the outcomes of the destination edit flow opened from the reservation confirm screen.
 * Closing, cancelling and confirming are stateless singletons. EditDestinationPlace carries the
 * data for starting an edit: the current destination, two mode flags and an optional departure
 * area section. Its equals and hashCode cover all four fields, so identical requests compare
 * equal.
 */
package jp.soldario.userapp.view.top.reserve_order.reserve_before_order.confirm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

import jp.soldario.userapp.domain.model.AreaSectionId;
import jp.soldario.userapp.domain.model.place.DestinationPlace;

/**
 * 目的地編集に関するイベント
 */
public interface EditDestinationEvent {

  /**
   * 目的地編集画面を閉じた.
   */
  final class EditDestinationDismiss implements EditDestinationEvent {
    public static final EditDestinationDismiss INSTANCE = new EditDestinationDismiss();
  }

  /**
   * 目的地を編集したいことを通知する
   */
  final class EditDestinationPlace implements EditDestinationEvent {

    public final @NonNull DestinationPlace currentPlace;
    public final boolean isLateDestinationSetting;
    /**
     * The field lacks the is prefix of its constructor parameter and getter, but toString still
     * labels it isFlatRateDestination.
     */
    public final boolean flatRateDestination;

    /**
     * May be null; equals uses Objects.equals and hashCode maps null to 0, so two null sections
     * match.
     */
    public final @Nullable AreaSectionId departureAreaSectionId;

    public EditDestinationPlace(@NonNull DestinationPlace currentPlace, boolean isLateDestinationSetting, boolean isFlatRateDestination, @Nullable AreaSectionId departureAreaSectionId) {
      this.currentPlace = currentPlace;
      this.isLateDestinationSetting = isLateDestinationSetting;
      this.flatRateDestination = isFlatRateDestination;
      this.departureAreaSectionId = departureAreaSectionId;
    }

    public final @NonNull DestinationPlace getCurrentPlace() {
      return currentPlace;
    }

    public final @Nullable AreaSectionId getDepartureAreaSectionId() {
      return departureAreaSectionId;
    }

    public final boolean isFlatRateDestination() {
      return flatRateDestination;
    }

    @NonNull
    @Override
    public String toString() {
      return "EditDestinationPlace(currentPlace=" + currentPlace + ", isLateDestinationSetting=" + isLateDestinationSetting
          + ", isFlatRateDestination=" + flatRateDestination + ", departureAreaSectionId=" + departureAreaSectionId + ")";
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof EditDestinationPlace)) {
        return false;
      }
      EditDestinationPlace other = (EditDestinationPlace) o;
      return Objects.equals(currentPlace, other.currentPlace)
          && isLateDestinationSetting == other.isLateDestinationSetting
          && flatRateDestination == other.flatRateDestination
          && Objects.equals(departureAreaSectionId, other.departureAreaSectionId);
    }

    @Override
    public int hashCode() {
      // Folds the fields in declaration order with the multiplier 31, with each boolean counting
      // as 1 or 0. For example, place hash 1, late true, flat false and a null section give 31,
      // then 992, then 30752, plus 0 = 30752. currentPlace must be non-null here or this throws
      // NullPointerException.
      int result = currentPlace.hashCode() * 31;
      result = (result + (isLateDestinationSetting ? 1 : 0)) * 31;
      result = (result + (flatRateDestination ? 1 : 0)) * 31;
      return result + (departureAreaSectionId == null ? 0 : departureAreaSectionId.hashCode());
    }
  }

  /**
   * 目的地編集画面をキャンセルしたことを通知する
   */
  final class EditDestinationCancel implements EditDestinationEvent {
    public static final EditDestinationCancel INSTANCE = new EditDestinationCancel();
  }

  /**
   * 目的地を設定したことを通知する
   */
  final class EditDestinationConfirm implements EditDestinationEvent {
    public static final EditDestinationConfirm INSTANCE = new EditDestinationConfirm();
  }
}
