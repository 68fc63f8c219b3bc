/*
 * Defines the failure and interruption values that the top use case can report, each one a class
 * implementing the marker interface TopError so that a consumer can tell them apart with
 * instanceof. The cases that carry data hold a throwable, an order number with two flags, an error
 * code or a parameter name. Each of those constructors rejects null, the fields are final, and
 * equals, hashCode and toString are built over those fields. The cases with no data are singletons
 * reached through Instance and compared by identity.
 */
package jp.soldario.userapp.domain.usecase.top;

import jp.soldario.userapp.domain.error.OrderSettingLaunchException;
import jp.soldario.userapp.domain.model.OrderNo;
import jp.soldario.userapp.domain.model.persist.api.basesystem.BaseSystemErrorCode;

import kotlin.jvm.internal.Intrinsics;

public interface TopError {
    /**
     * Wraps the throwable raised when a scheduled order agreement fails, and exposes it unchanged
     * through getThrowable.
     */
    public static final class ScheduledOrderAgreedError implements TopError {
        public final Throwable throwable;

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // areEqual is null-safe, but throwable is never null here. Throwable does not override
            // Object.equals, so two wrappers match only when they hold the same throwable
            // instance, unless its subclass defines equals.
            return (obj instanceof ScheduledOrderAgreedError) && Intrinsics.areEqual(this.throwable, ((ScheduledOrderAgreedError) obj).throwable);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.throwable.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return "ScheduledOrderAgreedError(throwable=" + this.throwable + ')';
        }

        public ScheduledOrderAgreedError(Throwable throwable) {
            // Throws on null before the field is assigned, which is what lets hashCode call
            // throwable.hashCode() without a null check.
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            this.throwable = throwable;
        }

        public final Throwable getThrowable() {
            return this.throwable;
        }
    }

    /**
     * Carries the order number that was not found, plus two flags. All three fields take part in
     * equality and hashing.
     */
    public static final class NotFoundError implements TopError {
        public final boolean faqLink;
        public final OrderNo orderNo;
        public final boolean searchDisabled;

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NotFoundError)) {
                return false;
            }
            NotFoundError notFoundError = (NotFoundError) obj;
            // Compares orderNo first and then both flags. A difference in any one of the three
            // fields makes the errors unequal.
            return Intrinsics.areEqual(this.orderNo, notFoundError.orderNo) && this.searchDisabled == notFoundError.searchDisabled && this.faqLink == notFoundError.faqLink;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Uses the usual 31-multiplier scheme with each flag counted as 1 or 0. For example,
            // an orderNo hash of 2 with searchDisabled true and faqLink false gives (2*31+1)*31+0
            // = 1953. Int overflow wraps without error.
            int hashCode = this.orderNo.hashCode() * 31;
            int searchDisabledHash = this.searchDisabled ? 1 : 0;
            int result = (hashCode + searchDisabledHash) * 31;
            int faqLinkHash = this.faqLink ? 1 : 0;
            return result + faqLinkHash;
        }

        @Override // java.lang.Object
        public String toString() {
            // The flags are labelled isSearchDisabled and isFaqLink, matching the getter names
            // rather than the field names, so logged text differs slightly from the fields.
            return "NotFoundError(orderNo=" + this.orderNo + ", isSearchDisabled=" + this.searchDisabled + ", isFaqLink=" + this.faqLink + ')';
        }

        public NotFoundError(OrderNo orderNo, boolean searchDisabled, boolean faqLink) {
            // Only orderNo needs the check, because both flags are primitives and can never be
            // null.
            Intrinsics.checkNotNullParameter(orderNo, "orderNo");
            this.orderNo = orderNo;
            this.searchDisabled = searchDisabled;
            this.faqLink = faqLink;
        }

        public final OrderNo getOrderNo() {
            return this.orderNo;
        }

        public final boolean isSearchDisabled() {
            return this.searchDisabled;
        }

        public final boolean isFaqLink() {
            return this.faqLink;
        }
    }

    public static final class SoldarioSubscriptionError implements TopError {
        public final BaseSystemErrorCode errorCode;

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // errorCode is compared with ==, so only the same reference matches, unlike the
            // areEqual calls used by the other cases.
            return (obj instanceof SoldarioSubscriptionError) && this.errorCode == ((SoldarioSubscriptionError) obj).errorCode;
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.errorCode.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return "SoldarioSubscriptionError(errorCode=" + this.errorCode + ')';
        }

        public SoldarioSubscriptionError(BaseSystemErrorCode errorCode) {
            Intrinsics.checkNotNullParameter(errorCode, "errorCode");
            this.errorCode = errorCode;
        }

        public final BaseSystemErrorCode getErrorCode() {
            return this.errorCode;
        }
    }

    /**
     * Has the same shape as BusinessAuthTokenFormatIncompatibleError, but equals checks its own
     * class. An instance of each with the same parameterName are therefore not equal.
     */
    public static final class BusinessAuthTokenRequiredError implements TopError {
        public final String parameterName;

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof BusinessAuthTokenRequiredError) && Intrinsics.areEqual(this.parameterName, ((BusinessAuthTokenRequiredError) obj).parameterName);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.parameterName.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return "BusinessAuthTokenRequiredError(parameterName=" + this.parameterName + ')';
        }

        public BusinessAuthTokenRequiredError(String parameterName) {
            // Rejects a null name so that hashCode and toString can use it directly.
            Intrinsics.checkNotNullParameter(parameterName, "parameterName");
            this.parameterName = parameterName;
        }

        public final String getParameterName() {
            return this.parameterName;
        }
    }

    public static final class BusinessAuthTokenFormatIncompatibleError implements TopError {
        public final String parameterName;

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof BusinessAuthTokenFormatIncompatibleError) && Intrinsics.areEqual(this.parameterName, ((BusinessAuthTokenFormatIncompatibleError) obj).parameterName);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.parameterName.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return "BusinessAuthTokenFormatIncompatibleError(parameterName=" + this.parameterName + ')';
        }

        public BusinessAuthTokenFormatIncompatibleError(String parameterName) {
            Intrinsics.checkNotNullParameter(parameterName, "parameterName");
            this.parameterName = parameterName;
        }

        public final String getParameterName() {
            return this.parameterName;
        }
    }

    /**
     * Follows the same pattern as ScheduledOrderAgreedError: equality goes through the throwable's
     * equals, and the constructor refuses null.
     */
    public static final class SendDriverRateError implements TopError {
        public final Throwable throwable;

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            return (obj instanceof SendDriverRateError) && Intrinsics.areEqual(this.throwable, ((SendDriverRateError) obj).throwable);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.throwable.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return "SendDriverRateError(throwable=" + this.throwable + ')';
        }

        public SendDriverRateError(Throwable throwable) {
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            this.throwable = throwable;
        }

        public final Throwable getThrowable() {
            return this.throwable;
        }
    }

    public static final class LaunchError implements TopError {
        public final OrderSettingLaunchException exception;

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Equality and hashing are delegated entirely to the wrapped exception's own equals
            // and hashCode.
            return (obj instanceof LaunchError) && Intrinsics.areEqual(this.exception, ((LaunchError) obj).exception);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.exception.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return "LaunchError(exception=" + this.exception + ')';
        }

        public LaunchError(OrderSettingLaunchException exception) {
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        public final OrderSettingLaunchException getException() {
            return this.exception;
        }
    }

    /**
     * Has no fields and no equals override, so equality is identity. Test it with instanceof or
     * against Instance, because any other object of this class would not equal Instance.
     */
    public static final class Refreshed implements TopError {
        public static final Refreshed Instance = new Refreshed();
    }

    public static final class Dismissed implements TopError {
        /**
         * A field-less singleton like Refreshed, compared by identity.
         */
        public static final Dismissed Instance = new Dismissed();
    }

    public static final class Cancelled implements TopError {
        public static final Cancelled Instance = new Cancelled();
    }

    public static final class Closed implements TopError {
        public static final Closed Instance = new Closed();
    }

    public static final class Unauthorized implements TopError {
        /**
         * A field-less singleton like the other data-free cases. It carries no detail about the
         * refused request.
         */
        public static final Unauthorized Instance = new Unauthorized();
    }
}
