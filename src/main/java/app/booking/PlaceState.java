/*
 * Models a departure place as a closed set of cases: one carrying no place, one wrapping a place
 * whose isAvailable is false, one pairing a coordinate with a failure, and a usable place that is
 * either plain or also tied to an area section id and reserve type id. Every case answers
 * isAvailable by delegating to one shared static check, which returns true for both usable cases
 * and false for the other three. The usable cases share getPlace, so callers can read the
 * departure place after matching AvailablePlace without knowing which subtype they hold.
 */
package app.booking;

import jp.soldario.userapp.domain.model.AreaSectionId;
import jp.soldario.userapp.domain.model.ReserveTypeId;
import jp.soldario.userapp.domain.model.place.DeparturePlace;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import places.HasCoordinate;

import kotlin.jvm.internal.Intrinsics;

public sealed interface PlaceState permits PlaceState.NoPlace, PlaceState.UnavailablePlace, PlaceState.UnresolvedPlace, PlaceState.AvailablePlace {

    /**
     * Stateless case carrying no place; share INSTANCE, since without an equals override
     * comparisons fall back to identity.
     */
    public static final class NoPlace implements PlaceState {
        public static final @NotNull NoPlace INSTANCE = new NoPlace();

        @Override // app.booking.PlaceState
        public boolean isAvailable() {
            return PlaceStateDefaults.isAvailable(this);
        }
    }

    /**
     * Case wrapping a known departure place that reports isAvailable as false; equality and hash
     * follow the wrapped place alone.
     */
    public static final class UnavailablePlace implements PlaceState {
        public final @NotNull DeparturePlace place;

        public UnavailablePlace(@NotNull DeparturePlace place) {
            Intrinsics.checkNotNullParameter(place, "place");
            this.place = place;
        }

        public final @NotNull DeparturePlace getPlace() {
            return this.place;
        }

        @Override // app.booking.PlaceState
        public boolean isAvailable() {
            return PlaceStateDefaults.isAvailable(this);
        }

        public boolean equals(@Nullable Object obj) {
            if (this != obj) {
                return (obj instanceof UnavailablePlace) && Intrinsics.areEqual(this.place, ((UnavailablePlace) obj).place);
            }
            return true;
        }

        public int hashCode() {
            return this.place.hashCode();
        }

        public @NotNull String toString() {
            return "Unavailable(place=" + this.place + ")";
        }
    }

    /**
     * Case pairing a coordinate-bearing place with the throwable that stopped it from being
     * resolved.
     */
    public static final class UnresolvedPlace implements PlaceState {
        public final @NotNull HasCoordinate place;
        public final @NotNull Throwable error;

        public UnresolvedPlace(@NotNull HasCoordinate place, @NotNull Throwable error) {
            Intrinsics.checkNotNullParameter(place, "place");
            Intrinsics.checkNotNullParameter(error, "error");
            this.place = place;
            this.error = error;
        }

        public final @NotNull Throwable getError() {
            return this.error;
        }

        @Override // app.booking.PlaceState
        public boolean isAvailable() {
            return PlaceStateDefaults.isAvailable(this);
        }

        public boolean equals(@Nullable Object obj) {
            if (this != obj) {
                if (!(obj instanceof UnresolvedPlace)) {
                    return false;
                }
                UnresolvedPlace unresolvedPlace = (UnresolvedPlace) obj;
                // Both the place and the error must be equal; since Throwable does not override
                // equals, two separate error objects of such a class make the states unequal even
                // with identical messages.
                if (!Intrinsics.areEqual(this.place, unresolvedPlace.place) || !Intrinsics.areEqual(this.error, unresolvedPlace.error)) {
                    return false;
                }
            }
            return true;
        }

        public int hashCode() {
            // Place hash times 31 plus error hash, folding the same two fields the equality check
            // compares.
            return (this.place.hashCode() * 31) + this.error.hashCode();
        }

        public @NotNull String toString() {
            return "Unresolved(place=" + this.place + ", error=" + this.error + ")";
        }
    }

    /**
     * Closed to Normal and Reserve; matching on it gives access to getPlace, and every member
     * reports isAvailable as true.
     */
    public sealed interface AvailablePlace extends PlaceState permits AvailablePlace.Normal, AvailablePlace.Reserve {

        public abstract static class AvailablePlaceDefaults {
            /**
             * Forwards to the top-level check, which returns true for any AvailablePlace, so both
             * usable cases agree without duplicating logic.
             */
            public static boolean isAvailable(AvailablePlace availablePlace) {
                return PlaceStateDefaults.isAvailable(availablePlace);
            }
        }

        /**
         * Usable place with no further details; equality and hash use only the place.
         */
        public static final class Normal implements AvailablePlace {
            public final @NotNull DeparturePlace place;

            public Normal(@NotNull DeparturePlace departurePlace) {
                Intrinsics.checkNotNullParameter(departurePlace, "place");
                this.place = departurePlace;
            }

            @Override // app.booking.PlaceState.AvailablePlace
            public @NotNull DeparturePlace getPlace() {
                return this.place;
            }

            @Override // app.booking.PlaceState
            public boolean isAvailable() {
                return AvailablePlaceDefaults.isAvailable(this);
            }

            public boolean equals(@Nullable Object obj) {
                if (this != obj) {
                    return (obj instanceof Normal) && Intrinsics.areEqual(this.place, ((Normal) obj).place);
                }
                return true;
            }

            public int hashCode() {
                return this.place.hashCode();
            }

            public @NotNull String toString() {
                return "Normal(place=" + this.place + ")";
            }
        }

        /**
         * Usable place that also carries an area section id and a reserve type id; all three
         * fields take part in equality, hash and text form.
         */
        public static final class Reserve implements AvailablePlace {
            public final @NotNull DeparturePlace place;
            public final @NotNull AreaSectionId areaSectionId;
            public final @NotNull ReserveTypeId reserveTypeId;

            public Reserve(@NotNull DeparturePlace departurePlace, @NotNull AreaSectionId areaSectionId, @NotNull ReserveTypeId reserveTypeId) {
                Intrinsics.checkNotNullParameter(departurePlace, "place");
                Intrinsics.checkNotNullParameter(areaSectionId, "areaSectionId");
                Intrinsics.checkNotNullParameter(reserveTypeId, "reserveTypeId");
                this.place = departurePlace;
                this.areaSectionId = areaSectionId;
                this.reserveTypeId = reserveTypeId;
            }

            public final @NotNull AreaSectionId getAreaSectionId() {
                return this.areaSectionId;
            }

            public final @NotNull ReserveTypeId getReserveTypeId() {
                return this.reserveTypeId;
            }

            @Override // app.booking.PlaceState.AvailablePlace
            public @NotNull DeparturePlace getPlace() {
                return this.place;
            }

            @Override // app.booking.PlaceState
            public boolean isAvailable() {
                return AvailablePlaceDefaults.isAvailable(this);
            }

            public boolean equals(@Nullable Object obj) {
                if (this != obj) {
                    if (!(obj instanceof Reserve)) {
                        return false;
                    }
                    Reserve reserve = (Reserve) obj;
                    if (!Intrinsics.areEqual(this.place, reserve.place) || !Intrinsics.areEqual(this.areaSectionId, reserve.areaSectionId) || !Intrinsics.areEqual(this.reserveTypeId, reserve.reserveTypeId)) {
                        return false;
                    }
                }
                return true;
            }

            public int hashCode() {
                // Folds the three hashes with 31: for hashes 1, 2 and 3 the result is
                // (1*31+2)*31+3 = 1026.
                return (((this.place.hashCode() * 31) + this.areaSectionId.hashCode()) * 31) + this.reserveTypeId.hashCode();
            }

            public @NotNull String toString() {
                return "Reserve(place=" + this.place + ", areaSectionId=" + this.areaSectionId + ", reserveTypeId=" + this.reserveTypeId + ")";
            }
        }

        /**
         * Departure place shared by both usable cases, never null given the constructor checks.
         */
        @NotNull DeparturePlace getPlace();
    }

    public abstract static class PlaceStateDefaults {
        /**
         * Checks AvailablePlace first, so both usable cases return true before the three false
         * cases are tested; the final throw is reached only by a value matching none of the four
         * branches, such as null, which fails every instanceof test.
         */
        public static boolean isAvailable(PlaceState placeState) {
            if (placeState instanceof AvailablePlace) {
                return true;
            }
            if (placeState instanceof NoPlace) {
                return false;
            }
            if (placeState instanceof UnavailablePlace) {
                return false;
            }
            if (placeState instanceof UnresolvedPlace) {
                return false;
            }
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * True only for the AvailablePlace cases; every implementation routes through
     * PlaceStateDefaults so the answer is decided in one place.
     */
    boolean isAvailable();
}
