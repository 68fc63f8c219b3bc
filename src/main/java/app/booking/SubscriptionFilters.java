/*
 * Collects the premium subscriptions of any iterable into a new list in input order; empty input
 * gives an empty list, and an unmapped type makes isPremium throw and stops the filter.
 */
package app.booking;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public abstract class SubscriptionFilters {
    public static final @NotNull List<Subscription> filterPremium(@NotNull Iterable<Subscription> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Collection arrayList = new ArrayList();
        for (Object obj : iterable) {
            if (((Subscription) obj).isPremium()) {
                arrayList.add(obj);
            }
        }
        return (List) arrayList;
    }
}
