/*
 * Records that a suggested place was used for a landmark, with a flag to suppress the suggestion
 * later. Only landmarkId is required; suggestPlaceId may be null.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class PreviouslyUsedSuggestPlaceEntity {
   public final String landmarkId;
   /**
    * Nullable: the constructor does not check it, and equals and hashCode both tolerate null here.
    */
   public final String suggestPlaceId;
   /**
    * When true, the flag separates this record from an otherwise identical one, because equals
    * compares it.
    */
   public final boolean doNotSuggestAgain;

   public PreviouslyUsedSuggestPlaceEntity(String landmarkId, String suggestPlaceId, boolean doNotSuggestAgain) {
      super();
      Intrinsics.checkNotNullParameter(landmarkId, "landmarkId");
      this.landmarkId = landmarkId;
      this.suggestPlaceId = suggestPlaceId;
      this.doNotSuggestAgain = doNotSuggestAgain;
   }

   public final String getLandmarkId() {
      return this.landmarkId;
   }

   public final String getSuggestPlaceId() {
      return this.suggestPlaceId;
   }

   public final boolean isDoNotSuggestAgain() {
      return this.doNotSuggestAgain;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PreviouslyUsedSuggestPlaceEntity)) {
         return false;
      } else {
         PreviouslyUsedSuggestPlaceEntity that = (PreviouslyUsedSuggestPlaceEntity) other;
         if (!Intrinsics.areEqual(this.landmarkId, that.landmarkId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.suggestPlaceId, that.suggestPlaceId)) {
            return false;
         } else {
            return this.doNotSuggestAgain == that.doNotSuggestAgain;
         }
      }
   }

   @Override
   public int hashCode() {
      int result = this.landmarkId.hashCode() * 31;
      String suggestPlaceId = this.suggestPlaceId;
      // A null suggestPlaceId contributes 0, so every record with a null id hashes the same apart
      // from the other two fields.
      result = (result + (suggestPlaceId == null ? 0 : suggestPlaceId.hashCode())) * 31;
      // The boolean adds 1 or 0. For example, two records that differ only in this flag have
      // hashes exactly 1 apart.
      return result + (this.doNotSuggestAgain ? 1 : 0);
   }

   @Override
   public String toString() {
      return "PreviouslyUsedSuggestPlaceEntity(landmarkId=" + this.landmarkId + ", suggestPlaceId=" + this.suggestPlaceId
            + ", doNotSuggestAgain=" + this.doNotSuggestAgain + ")";
   }
}
