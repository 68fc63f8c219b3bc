/*
 * Defines the events the car type screen can emit. A list item click carries the chosen filter, a
 * company setting toggle carries its checked state, and three clicks with no payload are each
 * exposed as one shared instance. The two events that carry a value compare, hash and print by
 * that one field, so events with equal payloads are equal.
 */
package jp.soldario.userapp.viewmodel.car_type;

import jp.soldario.userapp.domain.model.car.CarTypeFilter;

import kotlin.jvm.internal.Intrinsics;

public interface CarTypeEvent {
   public static final class ClickCarTypeListItem implements CarTypeEvent {
      public final CarTypeFilter selectedCarType;

      public ClickCarTypeListItem(CarTypeFilter selectedCarType) {
         // Rejects a null filter at construction, so equals, hashCode and toString can use the
         // field without null checks.
         Intrinsics.checkNotNullParameter(selectedCarType, "selectedCarType");
         this.selectedCarType = selectedCarType;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CarTypeEvent.ClickCarTypeListItem)) {
            return false;
         } else {
            CarTypeEvent.ClickCarTypeListItem item = (CarTypeEvent.ClickCarTypeListItem)other;
            return Intrinsics.areEqual(this.selectedCarType, item.selectedCarType);
         }
      }

      public final CarTypeFilter getSelectedCarType() {
         return this.selectedCarType;
      }

      public int hashCode() {
         return this.selectedCarType.hashCode();
      }

      public String toString() {
         return "ClickCarTypeListItem(selectedCarType=" + this.selectedCarType + ")";
      }
   }

   public static final class CheckedChangeCompanySetting implements CarTypeEvent {
      public final boolean isChecked;

      public CheckedChangeCompanySetting(boolean isChecked) {
         this.isChecked = isChecked;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof CarTypeEvent.CheckedChangeCompanySetting)) {
            return false;
         } else {
            return this.isChecked == ((CheckedChangeCompanySetting)other).isChecked;
         }
      }

      public int hashCode() {
         // Gives 1 when checked and 0 otherwise; the second test leaves that 0 or 1 unchanged,
         // which keeps the hash consistent with equals comparing only this flag.
         int checked = this.isChecked ? 1 : 0;
         return checked != 0 ? 1 : checked;
      }

      public final boolean isChecked() {
         return this.isChecked;
      }

      public String toString() {
         return "CheckedChangeCompanySetting(isChecked=" + this.isChecked + ")";
      }
   }

   public static final class ClickAllTaxiEvent implements CarTypeEvent {
      /**
       * These classes define no equals, so two events match only when both are the shared
       * INSTANCE; a separately constructed object would not equal it.
       */
      public static final CarTypeEvent.ClickAllTaxiEvent INSTANCE = new CarTypeEvent.ClickAllTaxiEvent();
   }

   public static final class ClickMiniBanEvent implements CarTypeEvent {
      public static final CarTypeEvent.ClickMiniBanEvent INSTANCE = new CarTypeEvent.ClickMiniBanEvent();
   }

   public static final class ClickJapanTaxiEvent implements CarTypeEvent {
      public static final CarTypeEvent.ClickJapanTaxiEvent INSTANCE = new CarTypeEvent.ClickJapanTaxiEvent();
   }
}
