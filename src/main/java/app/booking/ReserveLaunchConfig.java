/*
 * Top-level reservation launch configuration joining the global settings with the user-specific
 * settings. Both halves are required and compared together, so a change in either makes two
 * configs unequal.
 */
package app.booking;

public final class ReserveLaunchConfig {
    public final ReserveGlobalLaunchConfig global;
    public final ReserveUserLaunchConfig user;

    public ReserveLaunchConfig(final ReserveGlobalLaunchConfig global, final ReserveUserLaunchConfig user) {
        // A null global or user throws before any field is set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(global, "global");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(user, "user");
        this.global = global;
        this.user = user;
    }

    public final ReserveGlobalLaunchConfig getGlobal() {
        return this.global;
    }

    public final ReserveUserLaunchConfig getUser() {
        return this.user;
    }

    @Override
    public boolean equals(final Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ReserveLaunchConfig)) {
            return false;
        }
        final ReserveGlobalLaunchConfig otherGlobal = ((ReserveLaunchConfig) object).global;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.global, otherGlobal)) {
            return false;
        }
        final ReserveUserLaunchConfig otherUser = ((ReserveLaunchConfig) object).user;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.user, otherUser)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The global hash times 31 plus the user hash, matching the two checks in equals; the
        // nested configs' own hashCodes do the real work.
        return this.global.hashCode() * 31 + this.user.hashCode();
    }

    @Override
    public String toString() {
        return "ReserveLaunchConfig(global=" + this.global + ", user=" + this.user + ")";
    }
}
