/*
 * Wraps a map from reserve type id to reserve type and looks types up by id; equality, hash and
 * text form all delegate to the map.
 */
package app.booking;

import java.util.Map;

import jp.soldario.userapp.domain.model.ReserveTypeId;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class ReserveTypes {
    public final @NotNull Map<ReserveTypeId, ReserveType> types;

    /**
     * Keeps the given map itself, so later changes made through that same map are seen by findType
     * and getTypes.
     */
    public ReserveTypes(@NotNull Map<ReserveTypeId, ReserveType> reserveTypes) {
        Intrinsics.checkNotNullParameter(reserveTypes, "types");
        this.types = reserveTypes;
    }

    public final @Nullable ReserveType findType(@NotNull ReserveTypeId reserveTypeId) {
        Intrinsics.checkNotNullParameter(reserveTypeId, "typeId");
        // Plain map lookup: returns null when the id has no entry, or when the map holds a null
        // value for it.
        return this.types.get(reserveTypeId);
    }

    public final @NotNull Map<ReserveTypeId, ReserveType> getTypes() {
        return this.types;
    }

    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            return (obj instanceof ReserveTypes) && Intrinsics.areEqual(this.types, ((ReserveTypes) obj).types);
        }
        return true;
    }

    public int hashCode() {
        return this.types.hashCode();
    }

    public @NotNull String toString() {
        return "ReserveTypes(types=" + this.types + ")";
    }
}
