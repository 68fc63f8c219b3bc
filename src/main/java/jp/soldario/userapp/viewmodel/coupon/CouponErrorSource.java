/*
 * Turns failures from a coupon request into results for the screen. CouponResult has three forms:
 * Success holding the coupon, ExceptionOccurred for network and unexpected failures, and Error for
 * error codes returned by the API. The two failure forms each carry a string resource id to show.
 * CouponErrorMapper picks the form and message from the throwable, and the implementer of
 * CouponErrorSource supplies the fallback message for API codes that have no coupon-specific text.
 */
package jp.soldario.userapp.viewmodel.coupon;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import jp.soldario.userapp.domain.error.SoldarioApiException;
import jp.soldario.userapp.domain.model.Coupon;
import jp.soldario.userapp.domain.model.persist.api.soldario.SoldarioErrorCode;

import kotlin.NoWhenBranchMatchedException;

import app.di2.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

public interface CouponErrorSource {
   /**
    * Message id used for UNKNOWN and for every API code in the mapper's fallback group; each
    * implementation chooses its own.
    */
   int getUnknownErrorMessageId();

   public interface CouponResult {
      public static final class Success implements CouponErrorSource.CouponResult {
         public final Coupon coupon;

         public Success(Coupon coupon) {
            // Rejects a null coupon, so equals, hashCode and toString can rely on it.
            Intrinsics.checkNotNullParameter(coupon, "coupon");
            this.coupon = coupon;
         }

         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof CouponErrorSource.CouponResult.Success)) {
               return false;
            } else {
               CouponErrorSource.CouponResult.Success success = (CouponErrorSource.CouponResult.Success)other;
               return Intrinsics.areEqual(this.coupon, success.coupon);
            }
         }

         public final Coupon getCoupon() {
            return this.coupon;
         }

         public int hashCode() {
            return this.coupon.hashCode();
         }

         public String toString() {
            return "Success(coupon=" + this.coupon + ")";
         }
      }

      /**
       * ExceptionOccurred and Error hold the same kind of field but are separate classes, so an
       * ExceptionOccurred and an Error with the same message id are never equal.
       */
      public static final class ExceptionOccurred implements CouponErrorSource.CouponResult {
         public final int errorMessageId;

         public ExceptionOccurred(int errorMessageId) {
            this.errorMessageId = errorMessageId;
         }

         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof CouponErrorSource.CouponResult.ExceptionOccurred)) {
               return false;
            } else {
               return this.errorMessageId == ((ExceptionOccurred)other).errorMessageId;
            }
         }

         public final int getErrorMessageId() {
            return this.errorMessageId;
         }

         public int hashCode() {
            return Integer.hashCode(this.errorMessageId);
         }

         public String toString() {
            return "ExceptionOccurred(errorMessageId=" + this.errorMessageId + ")";
         }
      }

      public static final class Error implements CouponErrorSource.CouponResult {
         public final int errorMessageId;

         public Error(int errorMessageId) {
            this.errorMessageId = errorMessageId;
         }

         public boolean equals(Object other) {
            if (this == other) {
               return true;
            } else if (!(other instanceof CouponErrorSource.CouponResult.Error)) {
               return false;
            } else {
               return this.errorMessageId == ((Error)other).errorMessageId;
            }
         }

         public final int getErrorMessageId() {
            return this.errorMessageId;
         }

         public int hashCode() {
            return Integer.hashCode(this.errorMessageId);
         }

         public String toString() {
            return "Error(errorMessageId=" + this.errorMessageId + ")";
         }
      }
   }

   public abstract static class CouponErrorMapper {
      // Network failures and other exceptions become ExceptionOccurred; API error codes become Error.
      public static CouponErrorSource.CouponResult toCouponResult(CouponErrorSource source, Throwable throwable) {
         // Only the throwable is null-checked. The source is dereferenced only on the fallback
         // branch, so a null source causes a failure there and nowhere else.
         Intrinsics.checkNotNullParameter(throwable, "$receiver");
         CouponErrorSource.CouponResult result;
         // Unknown host and socket timeout are tested first and give the network error message.
         // The tests are by type, so subclasses of either exception also land here.
         if (!(throwable instanceof UnknownHostException) && !(throwable instanceof SocketTimeoutException)) {
            if (throwable instanceof SoldarioApiException) {
               SoldarioErrorCode code = ((SoldarioApiException)throwable).getError();
               // Switching on a null code throws NullPointerException. Otherwise, codes E00027 to
               // E00032 each get their own coupon message as an Error.
               switch (code) {
                  case E00027:
                     result = new CouponErrorSource.CouponResult.Error(ResourceIds.coupon_error_e00027);
                     break;
                  case E00028:
                     result = new CouponErrorSource.CouponResult.Error(ResourceIds.coupon_error_e00028);
                     break;
                  case E00029:
                     result = new CouponErrorSource.CouponResult.Error(ResourceIds.coupon_error_e00029);
                     break;
                  case E00030:
                     result = new CouponErrorSource.CouponResult.Error(ResourceIds.coupon_error_e00030);
                     break;
                  case E00031:
                     result = new CouponErrorSource.CouponResult.Error(ResourceIds.coupon_error_e00031);
                     break;
                  case E00032:
                     result = new CouponErrorSource.CouponResult.Error(ResourceIds.coupon_error_e00032);
                     break;
                  // These codes and UNKNOWN share the source's fallback message, and they are
                  // still reported as Error rather than ExceptionOccurred.
                  case E00001:
                  case E00002:
                  case E00003:
                  case E00009:
                  case E00011:
                  case E00012:
                  case E00013:
                  case E00014:
                  case E00015:
                  case E00016:
                  case E00017:
                  case E00018:
                  case E00019:
                  case E00020:
                  case E00021:
                  case E00022:
                  case E00023:
                  case E00024:
                  case E00025:
                  case E00026:
                  case E00033:
                  case E00034:
                  case E00035:
                  case E00036:
                  case E00037:
                  case E00038:
                  case E00039:
                  case E00040:
                  case E00041:
                  case E00044:
                  case E00045:
                  case E00046:
                  case E00047:
                  case E00048:
                  case E00054:
                  case E00055:
                  case E00056:
                  case E00057:
                  case E00058:
                  case E00060:
                  case E00061:
                  case E00062:
                  case E00063:
                  case UNKNOWN:
                     result = new CouponErrorSource.CouponResult.Error(source.getUnknownErrorMessageId());
                     break;
                  // Any code not named above ends the mapping with NoWhenBranchMatchedException
                  // instead of a result, so a constant added to SoldarioErrorCode without a case
                  // here will throw.
                  default:
                     throw new NoWhenBranchMatchedException();
               }
            } else {
               // Any other throwable becomes ExceptionOccurred with the unexpected error message.
               result = new CouponErrorSource.CouponResult.ExceptionOccurred(ResourceIds.unexpected_error_message);
            }
         } else {
            result = new CouponErrorSource.CouponResult.ExceptionOccurred(ResourceIds.network_error_message);
         }

         return result;
      }
   }
}
