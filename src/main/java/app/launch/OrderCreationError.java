/*
 * Ways that creating an order can fail. Offline, timeout and unknown are data-free singletons. The
 * cab-card and coupon errors carry a message, and the general error carries a message plus a
 * Choice jumpState. RouteDataRequestingError wraps the Throwable behind the failure. The
 * data-carrying variants reject null at construction and derive equals, hashCode and toString from
 * all their fields, so they behave as values.
 */
package app.launch;

import choice.Choice;

import kotlin.jvm.internal.Intrinsics;

public interface OrderCreationError {
   public static final class OrderCreationCabCardError implements OrderCreationError {
      public final String message;

      public OrderCreationCabCardError(String message) {
         // A null message throws here, so equals and hashCode can use message without null checks.
         Intrinsics.checkNotNullParameter(message, "message");
         this.message = message;
      }

      public boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (!(object instanceof OrderCreationError.OrderCreationCabCardError)) {
            return false;
         } else {
            OrderCreationError.OrderCreationCabCardError orderCreationCabCardError = (OrderCreationError.OrderCreationCabCardError) object;
            // Equal only to another cab-card error with an equal message. A coupon error with the
            // same text is a different type and is never equal.
            return !Intrinsics.areEqual(this.message, orderCreationCabCardError.message) ? false : true;
         }
      }

      public final String getMessage() {
         return this.message;
      }

      public int hashCode() {
         return this.message.hashCode();
      }

      public String toString() {
         return "OrderCreationCabCardError(message=" + this.message + ')';
      }
   }

   public static final class OrderCreationCouponError implements OrderCreationError {
      public final String message;

      public OrderCreationCouponError(String message) {
         Intrinsics.checkNotNullParameter(message, "message");
         this.message = message;
      }

      public boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (!(object instanceof OrderCreationError.OrderCreationCouponError)) {
            return false;
         } else {
            OrderCreationError.OrderCreationCouponError orderCreationCouponError = (OrderCreationError.OrderCreationCouponError) object;
            return !Intrinsics.areEqual(this.message, orderCreationCouponError.message) ? false : true;
         }
      }

      public final String getMessage() {
         return this.message;
      }

      public int hashCode() {
         return this.message.hashCode();
      }

      public String toString() {
         return "OrderCreationCouponError(message=" + this.message + ')';
      }
   }

   public static final class OrderCreationGeneralError implements OrderCreationError {
      public final Choice jumpState;
      public final String message;

      public OrderCreationGeneralError(Choice choice, String message) {
         // The name reported on null is jumpState, the field name, not the parameter name choice.
         Intrinsics.checkNotNullParameter(choice, "jumpState");
         Intrinsics.checkNotNullParameter(message, "message");
         this.jumpState = choice;
         this.message = message;
      }

      public boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (!(object instanceof OrderCreationError.OrderCreationGeneralError)) {
            return false;
         } else {
            OrderCreationError.OrderCreationGeneralError orderCreationGeneralError = (OrderCreationError.OrderCreationGeneralError) object;
            // Both fields must match, and they are checked in the same order in which hashCode
            // combines them.
            if (!Intrinsics.areEqual(this.jumpState, orderCreationGeneralError.jumpState)) {
               return false;
            } else {
               return !Intrinsics.areEqual(this.message, orderCreationGeneralError.message) ? false : true;
            }
         }
      }

      public final Choice getJumpState() {
         return this.jumpState;
      }

      public final String getMessage() {
         return this.message;
      }

      public int hashCode() {
         // Uses the usual 31-multiplier combination. For example, a jumpState hash of 2 and a
         // message hash of 5 give 2*31+5 = 67. Int overflow wraps silently, which does no harm for
         // a hash.
         return (this.jumpState.hashCode() * 31 + this.message.hashCode());
      }

      public String toString() {
         return "OrderCreationGeneralError(jumpState=" + this.jumpState + ", message=" + this.message + ')';
      }
   }

   /**
    * Offline, timeout and unknown carry no data, so one shared instance of each is enough. They
    * inherit identity equality.
    */
   public static final class OrderCreationOfflineError implements OrderCreationError {
      public static final OrderCreationError.OrderCreationOfflineError INSTANCE = new OrderCreationError.OrderCreationOfflineError();
   }

   public static final class OrderCreationTimeoutError implements OrderCreationError {
      public static final OrderCreationError.OrderCreationTimeoutError INSTANCE = new OrderCreationError.OrderCreationTimeoutError();
   }

   public static final class OrderCreationUnknownError implements OrderCreationError {
      public static final OrderCreationError.OrderCreationUnknownError INSTANCE = new OrderCreationError.OrderCreationUnknownError();
   }

   public static final class RouteDataRequestingError implements OrderCreationError {
      public final Throwable throwable;

      public RouteDataRequestingError(Throwable throwable) {
         Intrinsics.checkNotNullParameter(throwable, "throwable");
         this.throwable = throwable;
      }

      public boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (!(object instanceof OrderCreationError.RouteDataRequestingError)) {
            return false;
         } else {
            OrderCreationError.RouteDataRequestingError routeDataRequestingError = (OrderCreationError.RouteDataRequestingError) object;
            // Delegates to the throwable's own equals. Unless its class overrides equals, two
            // errors match only when they wrap the same exception instance, even if the messages
            // are the same.
            return !Intrinsics.areEqual(this.throwable, routeDataRequestingError.throwable) ? false : true;
         }
      }

      public final Throwable getThrowable() {
         return this.throwable;
      }

      public int hashCode() {
         // Consistent with equals: this is the throwable's own hashCode, which is the identity
         // hash unless its class overrides it.
         return this.throwable.hashCode();
      }

      public String toString() {
         return "RouteDataRequestingError(throwable=" + this.throwable + ')';
      }
   }
}
