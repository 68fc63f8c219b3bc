/*
 * Maps every OrderType to an Observable, stored as a raw map, and rejects at construction any map
 * that leaves an order type without a value. getObservable looks a value up and casts it, while
 * equality, hash and toString depend only on the map.
 */
package app.rx;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

import jp.soldario.userapp.state.OrderType;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ObservableBundle {

    /**
     * Stored as passed; values are cast to Observable only on lookup, so a non-Observable value
     * fails with ClassCastException in getObservable.
     */
    public final Map map;

    public ObservableBundle(Pair... vararg) {
        this(MapsKt.toMap(vararg));
    }

    public ObservableBundle(Map map) {
        Intrinsics.checkNotNullParameter(map, "map");
        this.map = map;

        // Every order type must have an observable
        OrderType[] orderTypes = OrderType.values();
        int index = 0;
        for (int count = orderTypes.length; index < count; ++index) {
            OrderType orderType = orderTypes[index];
            Object observable = this.map.get(orderType);
            // Extra keys are allowed, but any OrderType that is absent or mapped to null aborts
            // construction with IllegalArgumentException.
            if (observable == null) {
                String message = "Missing instance of Observable is detected for " + orderType + '.';
                throw new IllegalArgumentException(message.toString());
            }
        }
    }

    public final Observable getObservable(OrderType orderType) {
        Intrinsics.checkNotNullParameter(orderType, "orderType");
        Object value = this.map.get(orderType);

        // The constructor's check makes this branch reachable only if the map changes after
        // construction.
        if (value == null) {
            String message = "Required value was null.".toString();
            throw new IllegalStateException(message);
        }
        return (Observable) value;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ObservableBundle)) {
            return false;
        } else {
            ObservableBundle bundle = (ObservableBundle) other;
            return Intrinsics.areEqual(this.map, bundle.map);
        }
    }

    public int hashCode() {
        return this.map.hashCode();
    }

    public String toString() {
        return "ObservableBundle(map=" + this.map + ')';
    }
}
