/*
 * Contract that submits a user's name, mail address and date range and produces a bulk receipt
 * mail response through a Kotlin Continuation. UserParameter is an immutable holder for those four
 * values. Its constructor rejects nulls, and equals, hashCode and toString cover all four fields
 * in declaration order.
 */
package jp.soldario.userapp.data.api.soldario.repository;

import org.threeten.bp.LocalDate;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public interface SoldarioRepository {
    Object submitParameter(SoldarioRepository.UserParameter parameter,
                           Continuation<? super jp.soldario.userapp.data.api.soldario.response.SendBulkReceiptMailResponse> continuation);

    public static final class UserParameter {
        public final String name;
        public final String mailAddress;
        /**
         * Start and end are dates with no time part, and the constructor does not compare them
         * with each other.
         */
        public final LocalDate startDateTime;
        public final LocalDate endDateTime;

        public final String getName() {
            return this.name;
        }

        public final String getMailAddress() {
            return this.mailAddress;
        }

        public final LocalDate getStartDateTime() {
            return this.startDateTime;
        }

        public final LocalDate getEndDateTime() {
            return this.endDateTime;
        }

        public UserParameter(String name, String mailAddress,
                             LocalDate startDateTime, LocalDate endDateTime) {
            // A null argument throws Kotlin's null-parameter exception before any field is
            // assigned, so every instance has four non-null fields; hashCode relies on that and
            // calls hashCode on each field directly.
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(mailAddress, "mailAddress");
            Intrinsics.checkNotNullParameter(startDateTime, "startDateTime");
            Intrinsics.checkNotNullParameter(endDateTime, "endDateTime");
            this.name = name;
            this.mailAddress = mailAddress;
            this.startDateTime = startDateTime;
            this.endDateTime = endDateTime;
        }

        @Override
        public String toString() {
            // The text label is Parameter, not the class name, so it reads the same as the update
            // parameter's text.
            return "Parameter(name=" + this.name + ", mailAddress=" + this.mailAddress + ", startDateTime=" + this.startDateTime + ", endDateTime=" + this.endDateTime + ')';
        }

        @Override
        public int hashCode() {
            // Folded with multiplier 31 in the order name, mail address, start, end; e.g. field
            // hashes 1, 2, 3, 4 give ((1*31+2)*31+3)*31+4 = 31810.
            int result = this.name.hashCode();
            result = result * 31 + this.mailAddress.hashCode();
            result = result * 31 + this.startDateTime.hashCode();
            return result * 31 + this.endDateTime.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SoldarioRepository.UserParameter)) {
                return false;
            } else {
                SoldarioRepository.UserParameter that = (SoldarioRepository.UserParameter) other;
                // Fields are compared in declaration order, and the method returns false at the
                // first one that differs.
                if (!Intrinsics.areEqual(this.name, that.name)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.mailAddress, that.mailAddress)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.startDateTime, that.startDateTime)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.endDateTime, that.endDateTime);
                }
            }
        }
    }
}
