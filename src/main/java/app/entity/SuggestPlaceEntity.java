/*
 * Immutable suggested-place record holding an id, Japanese and English landmark and place names,
 * coordinates and a sort position. All string fields are required, and every field takes part in
 * equality and hashing.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestPlaceEntity {
   public final String suggestPlaceId;
   public final String landmarkNameJa;
   public final String landmarkNameEn;
   public final String placeNameJa;
   public final String placeNameEn;
   /**
    * Latitude and longitude are primitive doubles with no range check, so any value, including
    * NaN, is stored as given.
    */
   public final double latitude;
   public final double longitude;
   /**
    * A plain int with no range check.
    */
   public final int sortIndex;

   public SuggestPlaceEntity(String suggestPlaceId,
      String landmarkNameJa,
      String landmarkNameEn,
      String placeNameJa,
      String placeNameEn,
      double latitude,
      double longitude,
      int sortIndex
   ) {
      super();
      // All five string parameters are checked. The numeric parameters are primitives and cannot
      // be null.
      Intrinsics.checkNotNullParameter(suggestPlaceId, "suggestPlaceId");
      Intrinsics.checkNotNullParameter(landmarkNameJa, "landmarkNameJa");
      Intrinsics.checkNotNullParameter(landmarkNameEn, "landmarkNameEn");
      Intrinsics.checkNotNullParameter(placeNameJa, "placeNameJa");
      Intrinsics.checkNotNullParameter(placeNameEn, "placeNameEn");
      this.suggestPlaceId = suggestPlaceId;
      this.landmarkNameJa = landmarkNameJa;
      this.landmarkNameEn = landmarkNameEn;
      this.placeNameJa = placeNameJa;
      this.placeNameEn = placeNameEn;
      this.latitude = latitude;
      this.longitude = longitude;
      this.sortIndex = sortIndex;
   }

   public final String getSuggestPlaceId() {
      return this.suggestPlaceId;
   }

   public final String getLandmarkNameJa() {
      return this.landmarkNameJa;
   }

   public final String getLandmarkNameEn() {
      return this.landmarkNameEn;
   }

   public final String getPlaceNameJa() {
      return this.placeNameJa;
   }

   public final String getPlaceNameEn() {
      return this.placeNameEn;
   }

   public final double getLatitude() {
      return this.latitude;
   }

   public final double getLongitude() {
      return this.longitude;
   }

   public final int getSortIndex() {
      return this.sortIndex;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SuggestPlaceEntity)) {
         return false;
      } else {
         // Strings are compared first, then coordinates, then sortIndex; the first difference ends
         // the comparison.
         SuggestPlaceEntity that = (SuggestPlaceEntity) other;
         if (!Intrinsics.areEqual(this.suggestPlaceId, that.suggestPlaceId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.landmarkNameJa, that.landmarkNameJa)) {
            return false;
         } else if (!Intrinsics.areEqual(this.landmarkNameEn, that.landmarkNameEn)) {
            return false;
         } else if (!Intrinsics.areEqual(this.placeNameJa, that.placeNameJa)) {
            return false;
         } else if (!Intrinsics.areEqual(this.placeNameEn, that.placeNameEn)) {
            return false;
         } else if (Double.compare(this.latitude, that.latitude) != 0) {
            return false;
         } else if (Double.compare(this.longitude, that.longitude) != 0) {
            return false;
         } else {
            // The last check: two entries at the same place and with the same names still differ
            // if their sort positions differ.
            return this.sortIndex == that.sortIndex;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the eight fields in declaration order with multiplier 31. Coordinates use
      // Double.hashCode, which follows the same rules as the Double.compare checks in equals.
      return ((((((this.suggestPlaceId.hashCode() * 31 + this.landmarkNameJa.hashCode()) * 31
            + this.landmarkNameEn.hashCode()) * 31 + this.placeNameJa.hashCode()) * 31 + this.placeNameEn.hashCode()) * 31
            + Double.hashCode(this.latitude)) * 31 + Double.hashCode(this.longitude)) * 31 + Integer.hashCode(this.sortIndex);
   }

   @Override
   public String toString() {
      return "SuggestPlaceEntity(suggestPlaceId=" + this.suggestPlaceId + ", landmarkNameJa=" + this.landmarkNameJa
            + ", landmarkNameEn=" + this.landmarkNameEn + ", placeNameJa=" + this.placeNameJa + ", placeNameEn="
            + this.placeNameEn + ", latitude=" + this.latitude + ", longitude=" + this.longitude + ", sortIndex="
            + this.sortIndex + ")";
   }
}
