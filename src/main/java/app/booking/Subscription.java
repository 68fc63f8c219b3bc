/*
 * Immutable description of one subscription offer: its id, type, three detail links, image
 * address, trial length, price, and multilingual name and description. isPremium maps the type to
 * a yes or no answer, and equality, hashing and text form use all ten fields. SubscriptionFilters
 * relies on isPremium to select premium offers from a collection.
 */
package app.booking;

import android.net.Uri;

import jp.soldario.userapp.domain.model.MultilingualString;
import jp.soldario.userapp.domain.model.SubscriptionId;
import jp.soldario.userapp.domain.model.SubscriptionType;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class Subscription {
    public final @NotNull SubscriptionId subscriptionId;
    public final @NotNull SubscriptionType type;
    public final @NotNull Uri freeDetailUri;
    public final @NotNull Uri payDetailUri;
    public final @NotNull Uri detailUri;
    public final @NotNull String imageUrl;
    /**
     * Trial length in months and price as plain ints; neither is range-checked, so zero or
     * negative values are stored as given.
     */
    public final int trialMonth;
    public final int price;
    public final @NotNull MultilingualString name;
    public final @NotNull MultilingualString description;

    /**
     * The eight reference arguments are null-checked in order before any field is set; the two
     * ints need no check.
     */
    public Subscription(@NotNull SubscriptionId id, @NotNull SubscriptionType type, @NotNull Uri freeDetailUri, @NotNull Uri payDetailUri, @NotNull Uri detailUri, @NotNull String imageUrl, int trialMonth, int price, @NotNull MultilingualString name, @NotNull MultilingualString description) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(freeDetailUri, "freeDetailUri");
        Intrinsics.checkNotNullParameter(payDetailUri, "payDetailUri");
        Intrinsics.checkNotNullParameter(detailUri, "detailUri");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        this.subscriptionId = id;
        this.type = type;
        this.freeDetailUri = freeDetailUri;
        this.payDetailUri = payDetailUri;
        this.detailUri = detailUri;
        this.imageUrl = imageUrl;
        this.trialMonth = trialMonth;
        this.price = price;
        this.name = name;
        this.description = description;
    }

    public final @NotNull SubscriptionId getSubscriptionId() {
        return this.subscriptionId;
    }

    public final @NotNull Uri getFreeDetailUri() {
        return this.freeDetailUri;
    }

    public final @NotNull Uri getPayDetailUri() {
        return this.payDetailUri;
    }

    public final @NotNull Uri getDetailUri() {
        return this.detailUri;
    }

    public final int getTrialMonth() {
        return this.trialMonth;
    }

    public final int getPrice() {
        return this.price;
    }

    /**
     * PREMIUM_MEDIUM keeps the initial true, UNKNOWN sets false, and any other enum constant
     * throws NoWhenBranchMatchedException, so adding a constant to SubscriptionType without a case
     * here makes this method fail for that value.
     */
    public final boolean isPremium() {
        SubscriptionType type = this.type;
        // Starting at true lets the PREMIUM_MEDIUM branch simply break.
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

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (!(obj instanceof Subscription)) {
                return false;
            }
            Subscription subscription = (Subscription) obj;
            // type is compared with == because enum constants are singletons; the remaining
            // objects use null-safe equals and the ints a direct comparison.
            if (!Intrinsics.areEqual(this.subscriptionId, subscription.subscriptionId) || this.type != subscription.type || !Intrinsics.areEqual(this.freeDetailUri, subscription.freeDetailUri) || !Intrinsics.areEqual(this.payDetailUri, subscription.payDetailUri) || !Intrinsics.areEqual(this.detailUri, subscription.detailUri) || !Intrinsics.areEqual(this.imageUrl, subscription.imageUrl) || this.trialMonth != subscription.trialMonth || this.price != subscription.price || !Intrinsics.areEqual(this.name, subscription.name) || !Intrinsics.areEqual(this.description, subscription.description)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Folds all ten fields in declaration order with 31; Integer.hashCode returns the int
        // itself, so a trial of 3 months adds 3 at its step before the remaining multiplications.
        return ((((((((this.subscriptionId.hashCode() * 31 + this.type.hashCode()) * 31 + this.freeDetailUri.hashCode()) * 31 + this.payDetailUri.hashCode()) * 31 + this.detailUri.hashCode()) * 31 + this.imageUrl.hashCode()) * 31 + Integer.hashCode(this.trialMonth)) * 31 + Integer.hashCode(this.price)) * 31 + this.name.hashCode()) * 31 + this.description.hashCode();
    }

    public @NotNull String toString() {
        SubscriptionId subscriptionId = this.subscriptionId;
        SubscriptionType type = this.type;
        Uri freeDetailUri = this.freeDetailUri;
        Uri payDetailUri = this.payDetailUri;
        Uri detailUri = this.detailUri;
        String imageUrl = this.imageUrl;
        int trialMonth = this.trialMonth;
        int price = this.price;
        MultilingualString name = this.name;
        MultilingualString description = this.description;
        // Writes the id under the label id and every other field under its own name, in
        // declaration order.
        return "Subscription(id=" + subscriptionId + ", type=" + type + ", freeDetailUri=" + freeDetailUri + ", payDetailUri=" + payDetailUri + ", detailUri=" + detailUri + ", imageUrl=" + imageUrl + ", trialMonth=" + trialMonth + ", price=" + price + ", name=" + name + ", description=" + description + ")";
    }
}
