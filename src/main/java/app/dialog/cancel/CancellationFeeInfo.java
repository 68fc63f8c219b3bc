/*
 * Describes whether cancelling costs a fee: either a fee amount paired with a threshold time, or
 * one shared no-fee value. Callers tell the two cases apart by type. Only the fee case has value
 * equality and a readable text form.
 */
package app.dialog.cancel;

import java.time.ZonedDateTime;

import kotlin.jvm.internal.Intrinsics;

public interface CancellationFeeInfo {
    final class NeedCancellationFee implements CancellationFeeInfo {
        public final int fee;
        /**
         * May hold null; equals and hashCode both handle a missing threshold.
         */
        public final ZonedDateTime thresholdTime;

        public NeedCancellationFee(int fee, ZonedDateTime thresholdTime) {
            this.fee = fee;
            this.thresholdTime = thresholdTime;
        }

        public final int getFee() {
            return this.fee;
        }

        public final ZonedDateTime getThresholdTime() {
            return this.thresholdTime;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof NeedCancellationFee)) {
                return false;
            } else {
                NeedCancellationFee that = (NeedCancellationFee) other;
                if (this.fee != that.fee) {
                    return false;
                } else {
                    // Null-tolerant: two instances with the same fee and both thresholds null
                    // compare equal.
                    return Intrinsics.areEqual(this.thresholdTime, that.thresholdTime);
                }
            }
        }

        @Override
        public int hashCode() {
            int feeHash = Integer.hashCode(this.fee);
            ZonedDateTime time = this.thresholdTime;
            int timeHash;
            if (time == null) {
                timeHash = 0;
            } else {
                timeHash = time.hashCode();
            }

            // Combined as fee * 31 + threshold hash, with a null threshold counted as 0; e.g. fee
            // 500 with no threshold hashes to 15500.
            return feeHash * 31 + timeHash;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("NeedCancellationFee(fee=");
            builder.append(this.fee);
            builder.append(", thresholdTime=");
            builder.append(this.thresholdTime);
            builder.append(')');
            return builder.toString();
        }
    }

    final class NoCancellationFee implements CancellationFeeInfo {
        /**
         * The shared no-fee value; the class keeps Object's identity equality, so checks by equals
         * only match when every caller uses this one instance.
         */
        public static final NoCancellationFee INSTANCE = new NoCancellationFee();
    }
}
