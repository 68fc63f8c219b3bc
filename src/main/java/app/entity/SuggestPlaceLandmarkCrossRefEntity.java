/*
 * Immutable link pairing one suggested-place id with one landmark id. Both ids are required.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class SuggestPlaceLandmarkCrossRefEntity {
   public final String suggestPlaceId;
   public final String landmarkId;

   /**
    * Both ids are checked non-null. An empty string is still accepted.
    */
   public SuggestPlaceLandmarkCrossRefEntity(String suggestPlaceId, String landmarkId) {
      super();
      Intrinsics.checkNotNullParameter(suggestPlaceId, "suggestPlaceId");
      Intrinsics.checkNotNullParameter(landmarkId, "landmarkId");
      this.suggestPlaceId = suggestPlaceId;
      this.landmarkId = landmarkId;
   }

   public final String getSuggestPlaceId() {
      return this.suggestPlaceId;
   }

   public final String getLandmarkId() {
      return this.landmarkId;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SuggestPlaceLandmarkCrossRefEntity)) {
         return false;
      } else {
         SuggestPlaceLandmarkCrossRefEntity that = (SuggestPlaceLandmarkCrossRefEntity) other;
         if (!Intrinsics.areEqual(this.suggestPlaceId, that.suggestPlaceId)) {
            return false;
         } else {
            // Two links are equal only when both ids match. The same place linked to a different
            // landmark counts as a separate link.
            return !Intrinsics.areEqual(this.landmarkId, that.landmarkId) ? false : true;
         }
      }
   }

   @Override
   public int hashCode() {
      // For example, ids "a" and "b" give hashes 97 and 98, so the result is 97 * 31 + 98 = 3105.
      // Swapping the ids gives 98 * 31 + 97 = 3135.
      return this.suggestPlaceId.hashCode() * 31 + this.landmarkId.hashCode();
   }

   @Override
   public String toString() {
      return "SuggestPlaceLandmarkCrossRefEntity(suggestPlaceId=" + this.suggestPlaceId + ", landmarkId=" + this.landmarkId + ")";
   }
}
