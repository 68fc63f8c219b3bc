/*
 * Enumerates the UI states of a cancel flow as classes nested in one UiState interface.
 * Payload-free steps such as Initial, Loading, Processing, Cancelling, Completed, Finished and
 * Reset are shared singletons. Idle wraps a MessageActivityState, CancelTimer holds a remainTime,
 * and CancelError and Error each wrap a Throwable. The CancelStage subgroup adds variants that
 * carry a CancellationFeeInfo, a pair of strings ending in telNo, or nothing at all in Standby's
 * case.
 */
package jp.soldario.userapp.domain.usecase.message;

import app.dialog.cancel.CancellationFeeInfo;
import app.message.repository.MessageActivityState;
import stateupdate.UiState;
import kotlin.jvm.internal.Intrinsics;

/**
 * Not sealed, so a switch over a CancelState needs a fallback branch. Every CancelStage value also
 * passes a CancelState check, so test for CancelStage or its classes first wherever the
 * distinction matters.
 */
public interface CancelState extends UiState {

    /**
     * CancelError and Error hold the same kind of data but are separate classes. Because equals
     * checks the exact class, a CancelError never equals an Error wrapping the same exception.
     */
    final class CancelError implements CancelState {
        public final Throwable error;

        public CancelError(Throwable error) {
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        public final Throwable getError() {
            return this.error;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CancelError)) {
                return false;
            }
            // Throwable does not override equals, so this holds only when both wrap the identical
            // exception object.
            return Intrinsics.areEqual(this.error, ((CancelError) obj).error);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.error.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return "CancelError(error=" + this.error + ")";
        }
    }

    /**
     * Wraps a non-null MessageActivityState, and equality and hashing defer entirely to that
     * model.
     */
    final class Idle implements CancelState {
        public final MessageActivityState model;

        public Idle(MessageActivityState model) {
            Intrinsics.checkNotNullParameter(model, "model");
            this.model = model;
        }

        public final MessageActivityState getModel() {
            return this.model;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Idle)) {
                return false;
            }
            return Intrinsics.areEqual(this.model, ((Idle) obj).model);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.model.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return "Idle(model=" + this.model + ")";
        }
    }

    /**
     * remainTime is taken as given, with no range check, so zero or negative values are stored
     * unchanged.
     */
    final class CancelTimer implements CancelState {
        public final long remainTime;

        public CancelTimer(long remainTime) {
            this.remainTime = remainTime;
        }

        public final long getRemainTime() {
            return this.remainTime;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CancelTimer)) {
                return false;
            }
            // Compares the primitive long directly, so no null handling is involved.
            return this.remainTime == ((CancelTimer) obj).remainTime;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Long.hashCode XORs the high and low 32 bits. A value of 5000 hashes to 5000, and -1
            // hashes to 0.
            return Long.hashCode(this.remainTime);
        }

        @Override // java.lang.Object
        public String toString() {
            return "CancelTimer(remainTime=" + this.remainTime + ")";
        }
    }

    /**
     * Groups the stage variants under CancelState but declares no members. Their data can be
     * reached only after checking the concrete class.
     */
    public interface CancelStage extends CancelState {

        final class CallCenterCancel implements CancelStage {
            public final String companyName;
            public final String telNo;

            public CallCenterCancel(String companyName, String telNo) {
                // Both strings must be non-null; an empty string still passes the check.
                Intrinsics.checkNotNullParameter(companyName, "companyName");
                Intrinsics.checkNotNullParameter(telNo, "telNo");
                this.companyName = companyName;
                this.telNo = telNo;
            }

            public final String getCompanyName() {
                return this.companyName;
            }

            public final String getTelNo() {
                return this.telNo;
            }

            @Override // java.lang.Object
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof CallCenterCancel)) {
                    return false;
                }
                CallCenterCancel callCenterCancel = (CallCenterCancel) obj;
                return Intrinsics.areEqual(this.companyName, callCenterCancel.companyName) && Intrinsics.areEqual(this.telNo, callCenterCancel.telNo);
            }

            @Override // java.lang.Object
            public int hashCode() {
                // Computed as 31 * companyName hash + telNo hash. String hashes 10 and 4 would
                // give 314.
                return (this.companyName.hashCode() * 31) + this.telNo.hashCode();
            }

            @Override // java.lang.Object
            public String toString() {
                return "CallCenterCancel(companyName=" + this.companyName + ", telNo=" + this.telNo + ")";
            }
        }

        /**
         * NormalCancel and DispatchedReserveCancel both wrap a CancellationFeeInfo. They never
         * compare equal to each other, because equals checks the exact class.
         */
        final class NormalCancel implements CancelStage {
            public final CancellationFeeInfo model;

            public NormalCancel(CancellationFeeInfo model) {
                Intrinsics.checkNotNullParameter(model, "model");
                this.model = model;
            }

            public final CancellationFeeInfo getModel() {
                return this.model;
            }

            @Override // java.lang.Object
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof NormalCancel)) {
                    return false;
                }
                return Intrinsics.areEqual(this.model, ((NormalCancel) obj).model);
            }

            @Override // java.lang.Object
            public int hashCode() {
                return this.model.hashCode();
            }

            @Override // java.lang.Object
            public String toString() {
                return "NormalCancel(model=" + this.model + ")";
            }
        }

        final class DispatchedReserveCancel implements CancelStage {
            public final CancellationFeeInfo model;

            public DispatchedReserveCancel(CancellationFeeInfo model) {
                Intrinsics.checkNotNullParameter(model, "model");
                this.model = model;
            }

            public final CancellationFeeInfo getModel() {
                return this.model;
            }

            @Override // java.lang.Object
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof DispatchedReserveCancel)) {
                    return false;
                }
                return Intrinsics.areEqual(this.model, ((DispatchedReserveCancel) obj).model);
            }

            @Override // java.lang.Object
            public int hashCode() {
                return this.model.hashCode();
            }

            @Override // java.lang.Object
            public String toString() {
                return "DispatchedReserveCancel(model=" + this.model + ")";
            }
        }

        final class InquireCallCenter implements CancelStage {
            public final String orderNo;
            public final String telNo;

            public InquireCallCenter(String orderNo, String telNo) {
                // orderNo and telNo are both required non-null, and orderNo is checked first.
                Intrinsics.checkNotNullParameter(orderNo, "orderNo");
                Intrinsics.checkNotNullParameter(telNo, "telNo");
                this.orderNo = orderNo;
                this.telNo = telNo;
            }

            public final String getOrderNo() {
                return this.orderNo;
            }

            public final String getTelNo() {
                return this.telNo;
            }

            @Override // java.lang.Object
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof InquireCallCenter)) {
                    return false;
                }
                InquireCallCenter inquireCallCenter = (InquireCallCenter) obj;
                return Intrinsics.areEqual(this.orderNo, inquireCallCenter.orderNo) && Intrinsics.areEqual(this.telNo, inquireCallCenter.telNo);
            }

            @Override // java.lang.Object
            public int hashCode() {
                return (this.orderNo.hashCode() * 31) + this.telNo.hashCode();
            }

            @Override // java.lang.Object
            public String toString() {
                return "InquireCallCenter(orderNo=" + this.orderNo + ", telNo=" + this.telNo + ")";
            }
        }

        /**
         * The only CancelStage with no data. It has no equals, so it is recognised by reference to
         * INSTANCE.
         */
        final class Standby implements CancelStage {
            public static final Standby INSTANCE = new Standby();
        }
    }

    /**
     * Separate from CancelError even though both hold a Throwable. Code that handles one does not
     * catch the other.
     */
    final class Error implements CancelState {
        public final Throwable error;

        public Error(Throwable error) {
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        public final Throwable getError() {
            return this.error;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            return Intrinsics.areEqual(this.error, ((Error) obj).error);
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.error.hashCode();
        }

        @Override // java.lang.Object
        public String toString() {
            return "Error(error=" + this.error + ")";
        }
    }

    /**
     * Like the singletons that follow, it defines no equals, so matching relies on the single
     * INSTANCE. A newly created object would not equal it.
     */
    final class Initial implements CancelState {
        public static final Initial INSTANCE = new Initial();
    }

    final class Processing implements CancelState {
        public static final Processing INSTANCE = new Processing();
    }

    final class Completed implements CancelState {
        public static final Completed INSTANCE = new Completed();
    }

    final class Cancelling implements CancelState {
        public static final Cancelling INSTANCE = new Cancelling();
    }

    final class Finished implements CancelState {
        public static final Finished INSTANCE = new Finished();
    }

    final class Loading implements CancelState {
        public static final Loading INSTANCE = new Loading();
    }

    final class Reset implements CancelState {
        public static final Reset INSTANCE = new Reset();
    }
}
