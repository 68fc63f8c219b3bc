/*
 * Status of an error shown to the user. Dismissed and retry are stateless singletons, while
 * ErrorWithDetails wraps a non-null OrderCreationError. ErrorWithDetails is compared and hashed by
 * that wrapped error, so two wrappers of equal errors are equal.
 */
package app.launch;

import kotlin.jvm.internal.Intrinsics;

public interface ErrorStatus {
   public static final class ErrorDismissedStatus implements ErrorStatus {
      public static final ErrorStatus.ErrorDismissedStatus INSTANCE = new ErrorStatus.ErrorDismissedStatus();
   }

   public static final class ErrorRetryStatus implements ErrorStatus {
      public static final ErrorStatus.ErrorRetryStatus INSTANCE = new ErrorStatus.ErrorRetryStatus();
   }

   public static final class ErrorWithDetails implements ErrorStatus {
      public final OrderCreationError error;

      public ErrorWithDetails(OrderCreationError error) {
         // A null error throws here at construction, which lets hashCode call error.hashCode()
         // without a null check.
         Intrinsics.checkNotNullParameter(error, "error");
         this.error = error;
      }

      public boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (!(object instanceof ErrorStatus.ErrorWithDetails)) {
            return false;
         } else {
            ErrorStatus.ErrorWithDetails errorWithDetails = (ErrorStatus.ErrorWithDetails) object;
            return !Intrinsics.areEqual(this.error, errorWithDetails.error) ? false : true;
         }
      }

      public final OrderCreationError getError() {
         return this.error;
      }

      public int hashCode() {
         return this.error.hashCode();
      }

      public String toString() {
         // Prints as Error(...) rather than the class name ErrorWithDetails(...).
         return "Error(error=" + this.error + ')';
      }
   }
}
