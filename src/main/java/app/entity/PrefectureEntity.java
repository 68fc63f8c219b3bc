/*
 * Immutable prefecture record holding a Japanese name, an English name and an integer sort key.
 * Two instances are equal only when all three match.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class PrefectureEntity {
   public final String nameJa;
   /**
    * Unlike the two names, this is a primitive int, so it needs no null check and defaults to
    * nothing.
    */
   public final int sortKey;
   public final String nameEn;

   public PrefectureEntity(String nameJa, int sortKey, String nameEn) {
      super();
      Intrinsics.checkNotNullParameter(nameJa, "nameJa");
      Intrinsics.checkNotNullParameter(nameEn, "nameEn");
      this.nameJa = nameJa;
      this.sortKey = sortKey;
      this.nameEn = nameEn;
   }

   public final String getNameJa() {
      return this.nameJa;
   }

   public final int getSortKey() {
      return this.sortKey;
   }

   public final String getNameEn() {
      return this.nameEn;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PrefectureEntity)) {
         return false;
      } else {
         PrefectureEntity that = (PrefectureEntity) other;
         if (!Intrinsics.areEqual(this.nameJa, that.nameJa)) {
            return false;
         } else if (this.sortKey != that.sortKey) {
            return false;
         } else {
            return !Intrinsics.areEqual(this.nameEn, that.nameEn) ? false : true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Hash order is nameJa, sortKey, nameEn, which is the constructor order and not the field
      // declaration order.
      return (this.nameJa.hashCode() * 31 + Integer.hashCode(this.sortKey)) * 31 + this.nameEn.hashCode();
   }

   @Override
   public String toString() {
      return "PrefectureEntity(nameJa=" + this.nameJa + ", sortKey=" + this.sortKey + ", nameEn=" + this.nameEn + ")";
   }
}
