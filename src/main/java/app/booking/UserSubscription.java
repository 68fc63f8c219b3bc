/*
 * Immutable record of one user's subscription: its own id, the offered subscription's id, enabled
 * and auto-payment flags, the subscription type, the next payment time and the latest payment
 * result. isPremium maps the type exactly as Subscription does, and UserSubscriptionFilters uses
 * isPremium and isEnabled to narrow lists of these records.
 */
package app.booking;

import jp.soldario.userapp.domain.model.SubscriptionId;
import jp.soldario.userapp.domain.model.SubscriptionPaymentResultType;
import jp.soldario.userapp.domain.model.SubscriptionType;
import jp.soldario.userapp.domain.model.UserSubscriptionId;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.threeten.bp.ZonedDateTime;

import kotlin.jvm.internal.Intrinsics;

public final class UserSubscription {
    public final @NotNull UserSubscriptionId userSubscriptionId;
    public final @NotNull SubscriptionId subscriptionId;
    public final boolean enabled;
    public final @NotNull SubscriptionType type;
    public final boolean autoPayment;
    /**
     * Next scheduled payment as a zoned date-time; it is stored as given, with no check against
     * the current time.
     */
    public final @NotNull ZonedDateTime nextPaymentDatetime;
    public final @NotNull SubscriptionPaymentResultType latestPaymentResultType;

    /**
     * Five reference arguments are null-checked before any field is set; the two boolean flags
     * need none.
     */
    public UserSubscription(@NotNull UserSubscriptionId userSubscriptionId, @NotNull SubscriptionId subscriptionId, boolean enabled, @NotNull SubscriptionType type, boolean autoPayment, @NotNull ZonedDateTime nextPaymentDatetime, @NotNull SubscriptionPaymentResultType latestPaymentResultType) {
        Intrinsics.checkNotNullParameter(userSubscriptionId, "id");
        Intrinsics.checkNotNullParameter(subscriptionId, "subscriptionId");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(nextPaymentDatetime, "nextPaymentDatetime");
        Intrinsics.checkNotNullParameter(latestPaymentResultType, "latestPaymentResultType");
        this.userSubscriptionId = userSubscriptionId;
        this.subscriptionId = subscriptionId;
        this.enabled = enabled;
        this.type = type;
        this.autoPayment = autoPayment;
        this.nextPaymentDatetime = nextPaymentDatetime;
        this.latestPaymentResultType = latestPaymentResultType;
    }

    public final @NotNull SubscriptionId getSubscriptionId() {
        return this.subscriptionId;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isAutoPayment() {
        return this.autoPayment;
    }

    public final @NotNull ZonedDateTime getNextPaymentDatetime() {
        return this.nextPaymentDatetime;
    }

    public final @NotNull UserSubscriptionId getUserSubscriptionId() {
        return this.userSubscriptionId;
    }

    public final @NotNull SubscriptionPaymentResultType getLatestPaymentResultType() {
        return this.latestPaymentResultType;
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            // The two ids and the date-time use null-safe equals, while type and payment result
            // are enums compared by identity; ZonedDateTime equality also requires the same zone,
            // so one instant expressed in two zones counts as different.
            return (obj instanceof UserSubscription) && Intrinsics.areEqual(this.userSubscriptionId, ((UserSubscription) obj).userSubscriptionId) && Intrinsics.areEqual(this.subscriptionId, ((UserSubscription) obj).subscriptionId) && this.enabled == ((UserSubscription) obj).enabled && this.type == ((UserSubscription) obj).type && this.autoPayment == ((UserSubscription) obj).autoPayment && Intrinsics.areEqual(this.nextPaymentDatetime, ((UserSubscription) obj).nextPaymentDatetime) && this.latestPaymentResultType == ((UserSubscription) obj).latestPaymentResultType;
        }
        return true;
    }

    public int hashCode() {
        int result = this.userSubscriptionId.hashCode() * 31;
        boolean enabled = this.enabled;
        int result2 = ((result + this.subscriptionId.hashCode()) * 31) + (enabled ? 1 : 0);
        int autoPaymentHash = this.autoPayment ? 1 : 0;
        // Folds fields in the same order as equals: user id, subscription id, enabled as 1 or 0,
        // type, autoPayment as 1 or 0, next payment time and latest result, each step multiplying
        // by 31. Two records differing only in latestPaymentResultType therefore differ by exactly
        // the difference of those enum hashes.
        return (((((result2 * 31) + this.type.hashCode()) * 31 + autoPaymentHash) * 31) + this.nextPaymentDatetime.hashCode()) * 31 + this.latestPaymentResultType.hashCode();
    }

    public @NotNull String toString() {
        UserSubscriptionId userSubscriptionId = this.userSubscriptionId;
        SubscriptionId subscriptionId = this.subscriptionId;
        boolean enabled = this.enabled;
        SubscriptionType type = this.type;
        boolean autoPayment = this.autoPayment;
        ZonedDateTime nextPaymentDatetime = this.nextPaymentDatetime;
        SubscriptionPaymentResultType latestPaymentResultType = this.latestPaymentResultType;
        // The enabled flag is written under the label enable.
        return "UserSubscription(id=" + userSubscriptionId + ", subscriptionId=" + subscriptionId + ", enable=" + enabled + ", type=" + type + ", autoPayment=" + autoPayment + ", nextPaymentDatetime=" + nextPaymentDatetime + ", latestPaymentResultType=" + latestPaymentResultType + ")";
    }

    /**
     * PREMIUM_MEDIUM gives true, UNKNOWN gives false, and any other constant throws
     * NoWhenBranchMatchedException; the mapping is the same as in Subscription.isPremium, since
     * both switch on the same type.
     */
    public final boolean isPremium() {
        SubscriptionType type = this.type;
        boolean premium = true;
        switch (type) {
            case PREMIUM_MEDIUM:
                break;
            case UNKNOWN:
                premium = false;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return premium;
    }
}
