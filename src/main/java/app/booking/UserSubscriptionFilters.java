/*
 * Two independent filters over user subscriptions, each copying the matching records into a new
 * list in input order; they can be chained, and an empty input gives an empty list.
 */
package app.booking;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class UserSubscriptionFilters {
    /**
     * Keeps records whose type isPremium maps to true; a type it cannot map throws and stops the
     * filter.
     */
    public static final @NotNull List<UserSubscription> filterPremium(@NotNull Iterable<UserSubscription> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Collection arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (((UserSubscription) obj).isPremium()) {
                arrayList.add(obj);
            }
        }
        return (List) arrayList;
    }

    public static final @NotNull List<UserSubscription> filterEnabled(@NotNull Iterable<UserSubscription> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Collection arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (((UserSubscription) obj).isEnabled()) {
                arrayList.add(obj);
            }
        }
        return (List) arrayList;
    }
}
