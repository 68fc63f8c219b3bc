/*
 * Records whether the trial is enabled for one subscription id, as an immutable value compared by
 * both parts.
 */
package app.booking;

import jp.soldario.userapp.domain.model.SubscriptionId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionTrialStatus {
    public final @NotNull SubscriptionId subscriptionId;
    public final boolean isEnabled;

    /**
     * Only the id needs a null check; the flag is primitive.
     */
    public SubscriptionTrialStatus(@NotNull SubscriptionId subscriptionId, boolean isEnabled) {
        Intrinsics.checkNotNullParameter(subscriptionId, "subscriptionId");
        this.subscriptionId = subscriptionId;
        this.isEnabled = isEnabled;
    }

    public final @NotNull SubscriptionId getSubscriptionId() {
        return this.subscriptionId;
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            // Equal only when both the id and the flag match; the same id with opposite flags
            // gives two unequal statuses.
            return (obj instanceof SubscriptionTrialStatus) && Intrinsics.areEqual(this.subscriptionId, ((SubscriptionTrialStatus) obj).subscriptionId) && this.isEnabled == ((SubscriptionTrialStatus) obj).isEnabled;
        }
        return true;
    }

    public int hashCode() {
        int hashCode = this.subscriptionId.hashCode() * 31;
        boolean enabled = this.isEnabled;
        // Id hash times 31 plus 1 when enabled or 0 when not, so the two statuses of one id hash
        // exactly 1 apart.
        return hashCode + (enabled ? 1 : 0);
    }

    public @NotNull String toString() {
        SubscriptionId subscriptionId = this.subscriptionId;
        return "SubscriptionTrialStatus(subscriptionId=" + subscriptionId + ", isEnabled=" + this.isEnabled + ")";
    }
}
