/*
 * Wraps a raw map from area section id to lists of reserve capabilities and answers per-area
 * lookups. Equality, hashing and printing all defer wholly to the map.
 */
package app.booking;

import java.util.List;
import java.util.Map;

import jp.soldario.userapp.domain.model.AreaSectionId;

public final class ReserveCapabilities {
    public final Map map;

    public ReserveCapabilities(final Map map) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "map");
        this.map = map;
    }

    public final List<ReserveCapability> getCapabilities(final AreaSectionId id) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "areaSectionId");
        final Object value = this.map.get(id);
        // An absent key, or a key mapped to null, yields an empty list instead of null. Any other
        // value is cast to List, so a value that is not a list throws ClassCastException here.
        return (List<ReserveCapability>) (value == null ? kotlin.collections.CollectionsKt.emptyList() : value);
    }

    public final Map getMap() {
        return this.map;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ReserveCapabilities)) {
            return false;
        }
        final Map other = ((ReserveCapabilities) object).map;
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
        return "ReserveCapabilities(map=" + this.map + ")";
    }
}
