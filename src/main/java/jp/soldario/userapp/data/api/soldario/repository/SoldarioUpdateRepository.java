/*
 * Contract that submits a name, mail address and date range and yields a bulk subscription receipt
 * mail response through a Kotlin Continuation. UpdateParameter holds the four non-null values and
 * defines value equality, hashing and a text form over all of them.
 */
package jp.soldario.userapp.data.api.soldario.repository;

import org.threeten.bp.LocalDate;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public interface SoldarioUpdateRepository {
    Object submitUpdate(SoldarioUpdateRepository.UpdateParameter parameter,
                        Continuation<? super jp.soldario.userapp.data.api.soldario.response.SendBulkSubscriptionReceiptMailResponse> continuation);

    /**
     * Same shape as SoldarioRepository.UserParameter, but a separate type, so the two never compare
     * equal.
     */
    public static final class UpdateParameter {
        public final String name;
        public final String mailAddress;
        public final LocalDate startDateTime;
        /**
         * Like the start field, a plain date; the constructor does not check that end comes after
         * start.
         */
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

        public UpdateParameter(String name, String mailAddress,
                               LocalDate startDateTime, LocalDate endDateTime) {
            // Each argument is checked before any assignment, so a null throws and no partly
            // filled instance is created.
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
            // Prints the same Parameter label as the receipt parameter, so two objects with equal
            // fields print identical text even though they never compare equal.
            return "Parameter(name=" + this.name + ", mailAddress=" + this.mailAddress + ", startDateTime=" + this.startDateTime + ", endDateTime=" + this.endDateTime + ')';
        }

        @Override
        public int hashCode() {
            // Fold with multiplier 31; e.g. field hashes 5, 0, 0, 0 give ((5*31+0)*31+0)*31+0 =
            // 148955. Because equals uses the same four fields, equal instances always hash alike.
            int result = this.name.hashCode();
            result = result * 31 + this.mailAddress.hashCode();
            result = result * 31 + this.startDateTime.hashCode();
            return result * 31 + this.endDateTime.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SoldarioUpdateRepository.UpdateParameter)) {
                return false;
            } else {
                SoldarioUpdateRepository.UpdateParameter that = (SoldarioUpdateRepository.UpdateParameter) other;
                // Returns false at the first field that differs, checking name, mail address,
                // start and end in that order.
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
