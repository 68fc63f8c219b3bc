/*
 * Result of a request. Success and cancellation are stateless singletons, and RequestError carries
 * the non-null Throwable that caused the failure.
 */
package app.launch;

import kotlin.jvm.internal.Intrinsics;

public interface RequestOutcome {
   public static final class RequestCancelled implements RequestOutcome {
      public static final RequestOutcome.RequestCancelled INSTANCE = new RequestOutcome.RequestCancelled();
   }

   public static final class RequestError implements RequestOutcome {
      public final Throwable throwable;

      public RequestError(Throwable throwable) {
         // A null throwable throws at construction, so getThrowable, equals and hashCode never see
         // null.
         Intrinsics.checkNotNullParameter(throwable, "throwable");
         this.throwable = throwable;
      }

      public boolean equals(Object object) {
         if (this == object) {
            return true;
         } else if (!(object instanceof RequestOutcome.RequestError)) {
            return false;
         } else {
            RequestOutcome.RequestError requestError = (RequestOutcome.RequestError) object;
            // Compares by the throwable's own equals. Unless its class overrides equals, two
            // RequestErrors are equal only when they wrap the same exception instance, whatever
            // the messages say.
            return !Intrinsics.areEqual(this.throwable, requestError.throwable) ? false : true;
         }
      }

      public final Throwable getThrowable() {
         return this.throwable;
      }

      public int hashCode() {
         return this.throwable.hashCode();
      }

      public String toString() {
         return "RequestError(throwable=" + this.throwable + ')';
      }
   }

   public static final class RequestSucceeded implements RequestOutcome {
      public static final RequestOutcome.RequestSucceeded INSTANCE = new RequestOutcome.RequestSucceeded();
   }
}
