/*
 * Builds and describes the rows of a car type picker. CarTypeMapper turns a NormalCarTypeSetting
 * into one item per filter in its list, in the same order. It marks an item selected when its
 * filter equals the setting's selected type, and gives the mini van row an availability state.
 * CarTypeConverter maps each item back to its filter, so toCarType on a mapped item returns the
 * filter it came from. Each item carries string and image resource ids fixed at construction, and
 * AvailabilityState supplies the look of an available or unavailable row, with a caution message
 * as the subtitle when unavailable.
 */
package jp.soldario.userapp.viewmodel.car_type;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import jp.soldario.userapp.domain.model.car.CarTypeFilter;

import kotlin.NoWhenBranchMatchedException;

import app.di2.ColorIds;
import app.di2.ResourceIds;
import app.di2.ResourceIds2;

import app.cartype.setting.NormalCarTypeSetting;

import kotlin.jvm.internal.Intrinsics;

public interface CarTypeItem2 {
   /**
    * Exposes the mapper singleton on the interface, so callers can reach it as
    * CarTypeItem2.mapper.
    */
   public static final jp.soldario.userapp.viewmodel.car_type.CarTypeItem2.CarTypeMapper mapper = jp.soldario.userapp.viewmodel.car_type.CarTypeItem2.CarTypeMapper.INSTANCE;

   int getIconResId();

   int getNameResId();

   int getSubtitleResId();

   jp.soldario.userapp.viewmodel.car_type.CarTypeItem2.AvailabilityState getState();

   boolean isSelected();

   jp.soldario.userapp.domain.model.car.CarTypeFilter toCarType();

   public abstract static class CarTypeConverter {
      /**
       * Dispatches on the item's concrete class: AllTaxiItem gives EmptyCarTypeFilter,
       * JapanTaxiItem gives SpecialCarTypeFilter, MiniBanItem gives StandardCarTypeFilter and
       * EmptyItem gives AllSelectableCarTypeFilter; the selection flag and state play no part.
       */
      public static CarTypeFilter toDomainCarType(CarTypeItem2 item) {
         CarTypeFilter carType;
         if (item instanceof jp.soldario.userapp.viewmodel.car_type.CarTypeItem2.AllTaxiItem) {
            carType = jp.soldario.userapp.domain.model.car.CarTypeFilter.EmptyCarTypeFilter.INSTANCE;
         } else if (item instanceof jp.soldario.userapp.viewmodel.car_type.CarTypeItem2.JapanTaxiItem) {
            carType = jp.soldario.userapp.domain.model.car.CarTypeFilter.SpecialCarTypeFilter.INSTANCE;
         } else if (item instanceof jp.soldario.userapp.viewmodel.car_type.CarTypeItem2.MiniBanItem) {
            carType = jp.soldario.userapp.domain.model.car.CarTypeFilter.StandardCarTypeFilter.INSTANCE;
         } else {
            // Any other implementation of the interface, or a null item, matches none of the
            // instanceof tests, fails this comparison and ends in NoWhenBranchMatchedException.
            if (!Intrinsics.areEqual(item, jp.soldario.userapp.viewmodel.car_type.CarTypeItem2.EmptyItem.INSTANCE)) {
               throw new NoWhenBranchMatchedException();
            }

            carType = jp.soldario.userapp.domain.model.car.CarTypeFilter.AllSelectableCarTypeFilter.INSTANCE;
         }

         return carType;
      }
   }

   public static final class CarTypeMapper {
      public static final jp.soldario.userapp.viewmodel.car_type.CarTypeItem2.CarTypeMapper INSTANCE = new jp.soldario.userapp.viewmodel.car_type.CarTypeItem2.CarTypeMapper();

      // Maps each car type of the setting to a list item, marking the selected one.
      public final List<CarTypeItem2> toCarTypeItems(NormalCarTypeSetting model) {
         Intrinsics.checkNotNullParameter(model, "model");
         Iterable carTypes = model.getCarTypeList();
         // Presizes the list to the source's size when the source is a Collection and to 10
         // otherwise; an empty car type list yields an empty result.
         Collection items = new ArrayList(CollectionsKt.collectionSizeOrDefault(carTypes, 10));
         Iterator iterator = carTypes.iterator();

         while(iterator.hasNext()) {
            CarTypeFilter carType = (CarTypeFilter)iterator.next();
            Object item;
            if (carType instanceof CarTypeFilter.EmptyCarTypeFilter) {
               // A row is selected when the setting's selected type equals that row's own filter
               // singleton. A null selected type selects none of these rows, and a filter repeated
               // in the list gives repeated rows with the same flag.
               item = new jp.soldario.userapp.viewmodel.car_type.CarTypeItem2.AllTaxiItem(Intrinsics.areEqual(model.getSelectedCarType(), CarTypeFilter.EmptyCarTypeFilter.INSTANCE));
            } else if (carType instanceof CarTypeFilter.SpecialCarTypeFilter) {
               item = new JapanTaxiItem(Intrinsics.areEqual(model.getSelectedCarType(), CarTypeFilter.SpecialCarTypeFilter.INSTANCE));
            } else if (carType instanceof CarTypeFilter.StandardCarTypeFilter) {
               AvailabilityState state;
               // The premium check runs first, so a non-premium user sees the premium caution even
               // when the mini van is also unavailable. Only a premium user with the mini van
               // available gets AvailableState.
               if (!model.getPremiumUser()) {
                  state = new AvailabilityState.UnavailableState(ResourceIds.premium_user_caution);
               } else if (!model.getMiniBanTaxiAvailable()) {
                  state = new AvailabilityState.UnavailableState(ResourceIds.mini_ban_unavailable_caution);
               } else {
                  state = CarTypeItem2.AvailabilityState.AvailableState.INSTANCE;
               }

               // Selection is computed apart from availability, so the mini van row can be marked
               // selected while its state is unavailable.
               boolean selected = Intrinsics.areEqual(model.getSelectedCarType(), CarTypeFilter.StandardCarTypeFilter.INSTANCE);
               item = new MiniBanItem(state, selected);
            } else {
               // A filter subtype outside the four handled here, or a null element, stops the
               // whole mapping with NoWhenBranchMatchedException.
               if (!(carType instanceof CarTypeFilter.AllSelectableCarTypeFilter)) {
                  throw new NoWhenBranchMatchedException();
               }

               // The all-selectable filter maps to the shared EmptyItem, which reports itself
               // selected whatever the setting's selected type is.
               item = EmptyItem.INSTANCE;
            }

            items.add(item);
         }

         return (List)items;
      }
   }

   /**
    * Singleton row whose values are all fixed static fields; it defines no equals, so the
    * converter's areEqual check matches it only by identity with INSTANCE.
    */
   public static final class EmptyItem implements CarTypeItem2 {
      public static final jp.soldario.userapp.viewmodel.car_type.CarTypeItem2.EmptyItem INSTANCE = new jp.soldario.userapp.viewmodel.car_type.CarTypeItem2.EmptyItem();
      public static final int nameResId;
      public static final int iconResId;
      public static final int subtitleResId;
      public static final jp.soldario.userapp.viewmodel.car_type.CarTypeItem2.AvailabilityState.AvailableState state;
      public static final boolean isSelected;

      static {
         nameResId = ResourceIds2.empty_name;
         iconResId = ResourceIds.empty_icon;
         subtitleResId = ResourceIds.empty_subtitle;
         state = CarTypeItem2.AvailabilityState.AvailableState.INSTANCE;
         isSelected = true;
      }

      public int getIconResId() {
         return iconResId;
      }

      public int getNameResId() {
         return nameResId;
      }

      public jp.soldario.userapp.viewmodel.car_type.CarTypeItem2.AvailabilityState.AvailableState getState() {
         return state;
      }

      public int getSubtitleResId() {
         return subtitleResId;
      }

      public boolean isSelected() {
         return isSelected;
      }

      public CarTypeFilter toCarType() {
         return CarTypeConverter.toDomainCarType((CarTypeItem2)this);
      }
   }

   /**
    * The selection flag is the only part that varies between instances, so equals and hashCode use
    * that flag alone.
    */
   public static final class JapanTaxiItem implements CarTypeItem2 {
      public final boolean isSelected;
      public final int nameResId;
      public final int iconResId;
      public final int subtitleResId;
      public final jp.soldario.userapp.viewmodel.car_type.CarTypeItem2.AvailabilityState state;

      public JapanTaxiItem(boolean isSelected) {
         this.isSelected = isSelected;
         this.nameResId = ResourceIds2.japan_taxi_name;
         this.iconResId = ResourceIds.japan_taxi_icon;
         this.subtitleResId = ResourceIds.japan_taxi_subtitle;
         this.state = AvailabilityState.AvailableState.INSTANCE;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof jp.soldario.userapp.viewmodel.car_type.CarTypeItem2.JapanTaxiItem)) {
            return false;
         } else {
            return this.isSelected == ((JapanTaxiItem)other).isSelected;
         }
      }

      public int getIconResId() {
         return this.iconResId;
      }

      public int getNameResId() {
         return this.nameResId;
      }

      public jp.soldario.userapp.viewmodel.car_type.CarTypeItem2.AvailabilityState getState() {
         return this.state;
      }

      public int getSubtitleResId() {
         return this.subtitleResId;
      }

      public int hashCode() {
         // Gives 1 when selected and 0 otherwise, because the second test leaves the 0 or 1
         // unchanged.
         int selected = this.isSelected ? 1 : 0;
         return selected != 0 ? 1 : selected;
      }

      public boolean isSelected() {
         return this.isSelected;
      }

      public String toString() {
         return "JapanTaxi(isSelected=" + this.isSelected + ")";
      }

      public CarTypeFilter toCarType() {
         return CarTypeConverter.toDomainCarType((CarTypeItem2)this);
      }
   }

   /**
    * As with JapanTaxiItem, equality rests on the selection flag alone. The state field is typed
    * as AvailableState because the constructor always assigns AvailableState.INSTANCE to it.
    */
   public static final class AllTaxiItem implements CarTypeItem2 {
      public final boolean isSelected;
      public final int nameResId;
      public final int iconResId;
      public final int subtitleResId;
      public final jp.soldario.userapp.viewmodel.car_type.CarTypeItem2.AvailabilityState.AvailableState state;

      public AllTaxiItem(boolean isSelected) {
         this.isSelected = isSelected;
         this.nameResId = ResourceIds2.all_taxi_name;
         this.iconResId = ResourceIds.all_taxi_icon;
         this.subtitleResId = ResourceIds.all_taxi_subtitle;
         this.state = AvailabilityState.AvailableState.INSTANCE;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof jp.soldario.userapp.viewmodel.car_type.CarTypeItem2.AllTaxiItem)) {
            return false;
         } else {
            return this.isSelected == ((AllTaxiItem)other).isSelected;
         }
      }

      public int getIconResId() {
         return this.iconResId;
      }

      public int getNameResId() {
         return this.nameResId;
      }

      public jp.soldario.userapp.viewmodel.car_type.CarTypeItem2.AvailabilityState.AvailableState getState() {
         return this.state;
      }

      public int getSubtitleResId() {
         return this.subtitleResId;
      }

      public int hashCode() {
         int selected = this.isSelected ? 1 : 0;
         return selected != 0 ? 1 : selected;
      }

      public boolean isSelected() {
         return this.isSelected;
      }

      public String toString() {
         return "AllTaxi(isSelected=" + this.isSelected + ")";
      }

      public CarTypeFilter toCarType() {
         return CarTypeConverter.toDomainCarType((CarTypeItem2)this);
      }
   }

   /**
    * This is the only row whose state varies, so equality compares both state and selection. For
    * example, two selected items whose unavailable states carry the same caution id are equal.
    */
   public static final class MiniBanItem implements CarTypeItem2 {
      public final jp.soldario.userapp.viewmodel.car_type.CarTypeItem2.AvailabilityState state;
      public final boolean isSelected;
      public final int nameResId;
      public final int iconResId;
      public final int subtitleResId;

      public MiniBanItem(jp.soldario.userapp.viewmodel.car_type.CarTypeItem2.AvailabilityState state, boolean isSelected) {
         Intrinsics.checkNotNullParameter(state, "state");
         this.state = state;
         this.isSelected = isSelected;
         this.nameResId = ResourceIds2.mini_ban_name;
         this.iconResId = ResourceIds.mini_ban_icon;
         this.subtitleResId = ResourceIds.mini_ban_subtitle;
      }

      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof jp.soldario.userapp.viewmodel.car_type.CarTypeItem2.MiniBanItem)) {
            return false;
         } else {
            MiniBanItem item = (MiniBanItem)other;
            if (!Intrinsics.areEqual(this.state, item.state)) {
               return false;
            } else {
               return this.isSelected == item.isSelected;
            }
         }
      }

      public int getIconResId() {
         return this.iconResId;
      }

      public int getNameResId() {
         return this.nameResId;
      }

      public jp.soldario.userapp.viewmodel.car_type.CarTypeItem2.AvailabilityState getState() {
         return this.state;
      }

      public int getSubtitleResId() {
         return this.subtitleResId;
      }

      public int hashCode() {
         // Computes the state's hash times 31, plus 0 or 1 for the flag. For an UnavailableState
         // with caution id 5, Integer.hashCode gives 5, so a selected item hashes to 5 * 31 + 1 =
         // 156.
         int result = this.state.hashCode() * 31;
         int selected = this.isSelected ? 1 : 0;
         return result + (selected != 0 ? 1 : selected);
      }

      public boolean isSelected() {
         return this.isSelected;
      }

      public String toString() {
         return "MiniBan(state=" + this.state + ", isSelected=" + this.isSelected + ")";
      }

      public CarTypeFilter toCarType() {
         return CarTypeConverter.toDomainCarType((CarTypeItem2)this);
      }
   }

   /**
    * Describes how a row looks for its availability. The subtitle is an Integer, so an available
    * row can report no subtitle as null.
    */
   public interface AvailabilityState {
      int getIconResId();

      int getNameResId();

      Integer getSubtitleResId();

      boolean isSelected();

      /**
       * Only the caution id comes from the constructor, and the name id is a fixed color id.
       * iconResId and isSelected are mutable and start at 0 and false. Equality and hashing use
       * only the caution id.
       */
      public static final class UnavailableState implements jp.soldario.userapp.viewmodel.car_type.CarTypeItem2.AvailabilityState {
         public int iconResId;
         public boolean isSelected;
         public final int cautionResId;
         public final int nameResId;

         public UnavailableState(int cautionResId) {
            this.cautionResId = cautionResId;
            this.nameResId = ColorIds.unavailable_state;
         }

         public int getIconResId() {
            return this.iconResId;
         }

         public int getNameResId() {
            return this.nameResId;
         }

         /**
          * Boxes the caution id and returns it as the subtitle, so this state never reports a null
          * subtitle.
          */
         public Integer getSubtitleResId() {
            return this.cautionResId;
         }

         public boolean isSelected() {
            return this.isSelected;
         }

         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof jp.soldario.userapp.viewmodel.car_type.CarTypeItem2.AvailabilityState.UnavailableState)) {
               return false;
            } else {
               // Equality by caution id alone lets MiniBanItem tell the premium caution from the
               // mini van caution.
               return this.cautionResId == ((UnavailableState)other).cautionResId;
            }
         }

         public int hashCode() {
            return Integer.hashCode(this.cautionResId);
         }

         public String toString() {
            return "Unavailable(cautionResId=" + this.cautionResId + ")";
         }
      }

      /**
       * Singleton whose values are all static. It defines no equals, so state comparisons match it
       * only through the shared INSTANCE.
       */
      public static final class AvailableState implements jp.soldario.userapp.viewmodel.car_type.CarTypeItem2.AvailabilityState {
         public static final int iconResId;
         public static final Integer subtitleResId;
         public static final jp.soldario.userapp.viewmodel.car_type.CarTypeItem2.AvailabilityState.AvailableState INSTANCE;
         public static final int nameResId;
         public static final boolean isSelected;

         static {
            // INSTANCE is created before the other statics are assigned, but the getters read the
            // static fields when called, so they still return the values set below.
            INSTANCE = new jp.soldario.userapp.viewmodel.car_type.CarTypeItem2.AvailabilityState.AvailableState();
            nameResId = ColorIds.available_state;
            iconResId = 8;
            // A null subtitle means an available row shows no caution, unlike UnavailableState,
            // which always returns one.
            subtitleResId = null;
            isSelected = true;
         }

         public int getIconResId() {
            return iconResId;
         }

         public int getNameResId() {
            return nameResId;
         }

         public Integer getSubtitleResId() {
            return subtitleResId;
         }

         public boolean isSelected() {
            return isSelected;
         }
      }
   }
}
