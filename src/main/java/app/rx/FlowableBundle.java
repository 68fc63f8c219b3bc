/*
 * Maps every OrderType to a Flowable and checks at construction that none is missing, so get
 * succeeds for each order type. It also keeps the entries as Pairs for iteration. Equality,
 * hashing and toString depend only on the map.
 */
package app.rx;

import kotlin.collections.CollectionsKt;

import kotlin.TuplesKt;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.soldario.userapp.state.OrderType;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class FlowableBundle<F extends Flowable<?>> implements Iterable<Pair<OrderType, F>>, KMappedMarker {

    public final Map<OrderType, ? extends F> map;

    /**
     * Built once in the constructor in the map's iteration order; later changes to the map are not
     * reflected here.
     */
    public final List<Pair<OrderType, F>> entries;

    @SafeVarargs
    public FlowableBundle(Pair<OrderType, ? extends F>... vararg) {
        this(MapsKt.toMap(vararg));
    }

    public FlowableBundle(Map<OrderType, ? extends F> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        this.map = map;
        Iterable mapEntries = map.entrySet();

        // Sizes the list to the entry count; 10 is only the fallback for iterables without a known
        // size.
        Collection pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(mapEntries, 10));
        Iterator iterator = mapEntries.iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Pair pair = TuplesKt.to(entry.getKey(), entry.getValue());

            pairs.add(pair);
        }
        this.entries = (List<Pair<OrderType, F>>) pairs;

        // Every order type must have a flowable
        OrderType[] orderTypes = OrderType.values();
        int index = 0;

        for (int count = orderTypes.length; index < count; ++index) {
            OrderType orderType = orderTypes[index];
            Object flowable = this.map.get(orderType);
            // Extra keys are allowed, but an OrderType that is absent or mapped to null throws
            // IllegalArgumentException naming that type.
            if (flowable == null) {
                String message = "Missing instance of Flowable is detected for " + orderType + '.';
                throw new IllegalArgumentException(message.toString());
            }
        }
    }

    /**
     * The constructor's check makes this null branch reachable only if the map changes after
     * construction.
     */
    public final F get(OrderType orderType) {
        Intrinsics.checkNotNullParameter(orderType, "orderType");
        F value = this.map.get(orderType);

        if (value == null) {
            String message = "Required value was null.".toString();
            throw new IllegalStateException(message);
        }
        return value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FlowableBundle)) {
            return false;
        } else {
            FlowableBundle bundle = (FlowableBundle) other;
            return Intrinsics.areEqual(this.map, bundle.map);
        }
    }

    public int hashCode() {
        return this.map.hashCode();
    }

    /**
     * Walks the entries list, so iteration reflects the map as it was at construction.
     */
    public Iterator<Pair<OrderType, F>> iterator() {
        return this.entries.iterator();
    }

    public String toString() {
        return "FlowableBundle(map=" + this.map + ')';
    }
}
