package app.launch;

/**
 * Update kinds, some grouped under Cancelled, Reserving and Waiting so callers can match a whole
 * group with one instanceof check.
 */
public sealed interface DispatchUpdate permits DispatchUpdate.Cancelled, DispatchUpdate.Dispatched, DispatchUpdate.Riding, DispatchUpdate.Searching, DispatchUpdate.Unknown, DispatchUpdate.Before, DispatchUpdate.Reserving, DispatchUpdate.Waiting {
   /**
    * Every Cancelled outcome is also a DispatchUpdate, so code handling DispatchUpdate sees these
    * too.
    */
   public non-sealed interface Cancelled extends DispatchUpdate {
      public static final class OrderRetryCancelOutcome implements DispatchUpdate.Cancelled {
         /**
          * Singletons with no equals override: compare by identity and always use INSTANCE, never
          * new instances.
          */
         public static final DispatchUpdate.Cancelled.OrderRetryCancelOutcome INSTANCE = new DispatchUpdate.Cancelled.OrderRetryCancelOutcome();
      }

      public static final class OrderRetryDismissOutcome implements DispatchUpdate.Cancelled {
         public static final DispatchUpdate.Cancelled.OrderRetryDismissOutcome INSTANCE = new DispatchUpdate.Cancelled.OrderRetryDismissOutcome();
      }

      public static final class OrderRetryLaterOutcome implements DispatchUpdate.Cancelled {
         public static final DispatchUpdate.Cancelled.OrderRetryLaterOutcome INSTANCE = new DispatchUpdate.Cancelled.OrderRetryLaterOutcome();
      }
   }

   /**
    * Direct members of DispatchUpdate, outside any group, so no group check matches them.
    */
   public static final class Dispatched implements DispatchUpdate {
      public static final DispatchUpdate.Dispatched INSTANCE = new DispatchUpdate.Dispatched();
   }

   public static final class Riding implements DispatchUpdate {
      public static final DispatchUpdate.Riding INSTANCE = new DispatchUpdate.Riding();
   }

   public static final class Searching implements DispatchUpdate {
      public static final DispatchUpdate.Searching INSTANCE = new DispatchUpdate.Searching();
   }

   public static final class Unknown implements DispatchUpdate {
      public static final DispatchUpdate.Unknown INSTANCE = new DispatchUpdate.Unknown();
   }

   public static final class Before implements DispatchUpdate {
      public static final DispatchUpdate.Before INSTANCE = new DispatchUpdate.Before();
   }

   /**
    * Outcomes grouped as Reserving; an exhaustive match over DispatchUpdate must handle the group
    * or each member.
    */
   public non-sealed interface Reserving extends DispatchUpdate {
      public static final class InvalidAddressOutcome implements DispatchUpdate.Reserving {
         public static final DispatchUpdate.Reserving.InvalidAddressOutcome INSTANCE = new DispatchUpdate.Reserving.InvalidAddressOutcome();
      }

      public static final class InvalidCouponOutcome implements DispatchUpdate.Reserving {
         public static final DispatchUpdate.Reserving.InvalidCouponOutcome INSTANCE = new DispatchUpdate.Reserving.InvalidCouponOutcome();
      }

      public static final class InvalidDeliveryOutcome implements DispatchUpdate.Reserving {
         public static final DispatchUpdate.Reserving.InvalidDeliveryOutcome INSTANCE = new DispatchUpdate.Reserving.InvalidDeliveryOutcome();
      }

      public static final class InvalidItemOutcome implements DispatchUpdate.Reserving {
         public static final DispatchUpdate.Reserving.InvalidItemOutcome INSTANCE = new DispatchUpdate.Reserving.InvalidItemOutcome();
      }

      public static final class InvalidPaymentOutcome implements DispatchUpdate.Reserving {
         public static final DispatchUpdate.Reserving.InvalidPaymentOutcome INSTANCE = new DispatchUpdate.Reserving.InvalidPaymentOutcome();
      }

      public static final class InvalidQuantityOutcome implements DispatchUpdate.Reserving {
         public static final DispatchUpdate.Reserving.InvalidQuantityOutcome INSTANCE = new DispatchUpdate.Reserving.InvalidQuantityOutcome();
      }

      public static final class InvalidTimeSlotOutcome implements DispatchUpdate.Reserving {
         public static final DispatchUpdate.Reserving.InvalidTimeSlotOutcome INSTANCE = new DispatchUpdate.Reserving.InvalidTimeSlotOutcome();
      }
   }

   /**
    * Outcomes grouped as Waiting; a class added here matches existing Waiting checks
    * automatically.
    */
   public non-sealed interface Waiting extends DispatchUpdate {
      public static final class OrderConfirmedOutcome implements DispatchUpdate.Waiting {
         public static final DispatchUpdate.Waiting.OrderConfirmedOutcome INSTANCE = new DispatchUpdate.Waiting.OrderConfirmedOutcome();
      }

      public static final class OrderPendingOutcome implements DispatchUpdate.Waiting {
         public static final DispatchUpdate.Waiting.OrderPendingOutcome INSTANCE = new DispatchUpdate.Waiting.OrderPendingOutcome();
      }

      public static final class OrderRejectedOutcome implements DispatchUpdate.Waiting {
         public static final DispatchUpdate.Waiting.OrderRejectedOutcome INSTANCE = new DispatchUpdate.Waiting.OrderRejectedOutcome();
      }

      public static final class OrderQueuedOutcome implements DispatchUpdate.Waiting {
         public static final DispatchUpdate.Waiting.OrderQueuedOutcome INSTANCE = new DispatchUpdate.Waiting.OrderQueuedOutcome();
      }
   }
}
