/*
 * Maps each time type to the flat-rate fee charged for it, held as a raw map. Equality and hashing
 * delegate to that map.
 */
package app.booking;

import java.util.Map;

import jp.soldario.userapp.domain.model.Currency;
import jp.soldario.userapp.domain.model.TimeType;

public final class ReserveFlatRateFees {
    public final Map map;

    public ReserveFlatRateFees(final Map map) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "map");
        this.map = map;
    }

    public final Currency getFee(final TimeType timeType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeType, "timeType");
        // Kotlin's getValue throws NoSuchElementException when the time type has no entry, unless
        // the map was built with a default. Callers get a fee or an exception, never a silent null
        // for a missing key.
        return (Currency) kotlin.collections.MapsKt.getValue(this.map, timeType);
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ReserveFlatRateFees)) {
            return false;
        }
        final Map other = ((ReserveFlatRateFees) object).map;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.map, other)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.map.hashCode();
    }

    @Override
    public String toString() {
        return "ReserveFlatRateFees(map=" + this.map + ")";
    }
}
