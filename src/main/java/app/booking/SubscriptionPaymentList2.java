/*
 * Pairs a total count with one list of subscription payments, compared and hashed by both.
 */
package app.booking;

import java.util.List;
import jp.soldario.userapp.domain.model.SubscriptionPayment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionPaymentList2 {
    /**
     * Stored as given; nothing here ties it to payments.size().
     */
    public final int totalCount;
    public final @NotNull List<SubscriptionPayment> payments;

    public SubscriptionPaymentList2(int totalCount, @NotNull List<SubscriptionPayment> payments) {
        Intrinsics.checkNotNullParameter(payments, "payments");
        this.totalCount = totalCount;
        this.payments = payments;
    }

    public final @NotNull List<SubscriptionPayment> getPayments() {
        return this.payments;
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            // Counts must match exactly and the lists must be equal element by element in order,
            // as List.equals defines.
            return (obj instanceof SubscriptionPaymentList2) && this.totalCount == ((SubscriptionPaymentList2) obj).totalCount && Intrinsics.areEqual(this.payments, ((SubscriptionPaymentList2) obj).payments);
        }
        return true;
    }

    public int hashCode() {
        // Integer.hashCode returns the count itself, so a count of 2 gives 62 plus the list's
        // hash.
        return (Integer.hashCode(this.totalCount) * 31) + this.payments.hashCode();
    }

    public @NotNull String toString() {
        return "SubscriptionPaymentList(totalCount=" + this.totalCount + ", payments=" + this.payments + ")";
    }
}
