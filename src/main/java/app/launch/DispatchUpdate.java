/*
 * Closed hierarchy of dispatch-state updates, where every shown class is a stateless singleton
 * reached through INSTANCE. The top-level sealed interface permits exactly eight direct subtypes.
 * Reserving is itself sealed over seven actions, while Cancelled and Waiting are non-sealed and so
 * may gain implementations elsewhere. None of the classes override equals, so code that compares
 * these values works by type or by identity of the shared INSTANCE.
 */
package app.launch;

/**
 * Because the permits list is closed, a pattern-matching switch over DispatchUpdate can be
 * exhaustive once it covers these eight types. Adding another direct subtype means listing it
 * here, and it makes any exhaustive switch without a default fail to compile.
 */
public sealed interface DispatchUpdate permits DispatchUpdate.Cancelled, DispatchUpdate.Dispatched, DispatchUpdate.Riding, DispatchUpdate.Searching, DispatchUpdate.Unknown, DispatchUpdate.Before, DispatchUpdate.Reserving, DispatchUpdate.Waiting {
   /**
    * Non-sealed, so implementations beyond the three retry outcomes below are allowed anywhere. A
    * switch cannot treat these three as the complete set of cancellations and needs a fallback
    * case.
    */
   public non-sealed interface Cancelled extends DispatchUpdate {
      public static final class OrderRetryCancelOutcome implements DispatchUpdate.Cancelled {
         /**
          * Each of these classes still has the implicit public no-argument constructor, so other
          * instances can be created. Identity checks hold only when callers use INSTANCE.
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
    * Sealed over seven permitted actions: Close, Open, Submit, Cancel, Refresh, Back and Retry.
    * Unlike Cancelled and Waiting, a switch on Reserving can therefore be exhaustive. A new action
    * must be added to this permits list.
    */
   public sealed interface Reserving extends DispatchUpdate permits DispatchUpdate.Reserving.Close, DispatchUpdate.Reserving.Open, DispatchUpdate.Reserving.Submit, DispatchUpdate.Reserving.Cancel, DispatchUpdate.Reserving.Refresh, DispatchUpdate.Reserving.Back, DispatchUpdate.Reserving.Retry {
      public static final class Close implements DispatchUpdate.Reserving {
         public static final DispatchUpdate.Reserving.Close INSTANCE = new DispatchUpdate.Reserving.Close();
      }

      public static final class Open implements DispatchUpdate.Reserving {
         public static final DispatchUpdate.Reserving.Open INSTANCE = new DispatchUpdate.Reserving.Open();
      }

      public static final class Submit implements DispatchUpdate.Reserving {
         public static final DispatchUpdate.Reserving.Submit INSTANCE = new DispatchUpdate.Reserving.Submit();
      }

      public static final class Cancel implements DispatchUpdate.Reserving {
         public static final DispatchUpdate.Reserving.Cancel INSTANCE = new DispatchUpdate.Reserving.Cancel();
      }

      public static final class Refresh implements DispatchUpdate.Reserving {
         public static final DispatchUpdate.Reserving.Refresh INSTANCE = new DispatchUpdate.Reserving.Refresh();
      }

      public static final class Back implements DispatchUpdate.Reserving {
         public static final DispatchUpdate.Reserving.Back INSTANCE = new DispatchUpdate.Reserving.Back();
      }

      public static final class Retry implements DispatchUpdate.Reserving {
         public static final DispatchUpdate.Reserving.Retry INSTANCE = new DispatchUpdate.Reserving.Retry();
      }
   }

   /**
    * Non-sealed like Cancelled, so the four order outcomes below are the implementations shown
    * here rather than a closed set.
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
