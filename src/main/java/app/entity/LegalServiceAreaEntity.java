/*
 * Immutable record of a service area: a prefecture name, an area name and the cities inside it.
 * All three are non-null and all three take part in equality and hashing.
 */
package app.entity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LegalServiceAreaEntity {
   public final String prefectureName;
   public final String areaName;
   /**
    * Stored as the caller's list, without a copy. Later changes to that list change this entity's
    * equality and hash.
    */
   public final List<String> cityList;

   public LegalServiceAreaEntity(String prefectureName, String areaName, List<String> cityList) {
      super();
      Intrinsics.checkNotNullParameter(prefectureName, "prefectureName");
      Intrinsics.checkNotNullParameter(areaName, "areaName");
      Intrinsics.checkNotNullParameter(cityList, "cityList");
      this.prefectureName = prefectureName;
      this.areaName = areaName;
      this.cityList = cityList;
   }

   public final String getPrefectureName() {
      return this.prefectureName;
   }

   public final String getAreaName() {
      return this.areaName;
   }

   public final List<String> getCityList() {
      return this.cityList;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LegalServiceAreaEntity)) {
         return false;
      } else {
         LegalServiceAreaEntity that = (LegalServiceAreaEntity) other;
         if (!Intrinsics.areEqual(this.prefectureName, that.prefectureName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.areaName, that.areaName)) {
            return false;
         } else {
            // Returns true only when the city lists are equal element by element in the same
            // order.
            return !Intrinsics.areEqual(this.cityList, that.cityList) ? false : true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Hash of prefectureName, then areaName, then cityList, each step multiplied by 31, matching
      // the fields compared in equals.
      return (this.prefectureName.hashCode() * 31 + this.areaName.hashCode()) * 31 + this.cityList.hashCode();
   }

   @Override
   public String toString() {
      return "LegalServiceAreaEntity(prefectureName=" + this.prefectureName + ", areaName=" + this.areaName + ", cityList=" + this.cityList + ")";
   }
}
