/*
 * Immutable value holder for a landmark: its id, a polygon list and a sort position. Equality,
 * hashing and toString cover all three fields.
 */
package app.entity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LandmarkEntity {
   public final String landmarkId;
   /**
    * The list's element type is not declared, and the list is stored as passed without a copy.
    * Equality relies on List.equals, so the same points in a different order are unequal.
    */
   public final List polygon;
   public final int sortIndex;

   public LandmarkEntity(String landmarkId, List polygon, int sortIndex) {
      super();
      Intrinsics.checkNotNullParameter(landmarkId, "landmarkId");
      Intrinsics.checkNotNullParameter(polygon, "polygon");
      this.landmarkId = landmarkId;
      this.polygon = polygon;
      this.sortIndex = sortIndex;
   }

   public final String getLandmarkId() {
      return this.landmarkId;
   }

   public final List getPolygon() {
      return this.polygon;
   }

   public final int getSortIndex() {
      return this.sortIndex;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof LandmarkEntity)) {
         return false;
      } else {
         LandmarkEntity that = (LandmarkEntity) other;
         if (!Intrinsics.areEqual(this.landmarkId, that.landmarkId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.polygon, that.polygon)) {
            return false;
         } else {
            return this.sortIndex == that.sortIndex;
         }
      }
   }

   @Override
   public int hashCode() {
      // Combines the fields in declaration order with multiplier 31. Fields that are equal under
      // equals therefore produce the same hash.
      return (this.landmarkId.hashCode() * 31 + this.polygon.hashCode()) * 31 + Integer.hashCode(this.sortIndex);
   }

   @Override
   public String toString() {
      return "LandmarkEntity(landmarkId=" + this.landmarkId + ", polygon=" + this.polygon + ", sortIndex=" + this.sortIndex + ")";
   }
}
