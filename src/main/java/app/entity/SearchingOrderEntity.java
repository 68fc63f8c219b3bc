/*
 * Immutable pairing of an order number with the time the order was dispatched. Both values are
 * required, and equality needs both to match.
 */
package app.entity;

import jp.soldario.userapp.domain.model.OrderNo;

import org.threeten.bp.ZonedDateTime;

import kotlin.jvm.internal.Intrinsics;

public final class SearchingOrderEntity {
   public final OrderNo orderNo;
   /**
    * A ThreeTenBP ZonedDateTime, so it carries a zone and an offset as well as the local
    * date-time.
    */
   public final ZonedDateTime orderDispatchTime;

   public SearchingOrderEntity(OrderNo orderNo, ZonedDateTime orderDispatchTime) {
      super();
      Intrinsics.checkNotNullParameter(orderNo, "orderNo");
      Intrinsics.checkNotNullParameter(orderDispatchTime, "orderDispatchTime");
      this.orderNo = orderNo;
      this.orderDispatchTime = orderDispatchTime;
   }

   public final ZonedDateTime getOrderDispatchTime() {
      return this.orderDispatchTime;
   }

   public final OrderNo getOrderNo() {
      return this.orderNo;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SearchingOrderEntity)) {
         return false;
      } else {
         SearchingOrderEntity that = (SearchingOrderEntity) other;
         if (!Intrinsics.areEqual(this.orderNo, that.orderNo)) {
            return false;
         } else {
            // ZonedDateTime.equals compares the local date-time, offset and zone. The same instant
            // stored in two different zones therefore makes the entities unequal.
            return !Intrinsics.areEqual(this.orderDispatchTime, that.orderDispatchTime) ? false : true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Hash of orderNo multiplied by 31 plus the dispatch time's hash, covering the same two
      // fields as equals.
      return this.orderNo.hashCode() * 31 + this.orderDispatchTime.hashCode();
   }

   @Override
   public String toString() {
      return "SearchingOrderEntity(orderNo=" + this.orderNo + ", orderDispatchTime=" + this.orderDispatchTime + ")";
   }
}
