/*
 * Describes what the spot screen shows, as a closed set of five states. Loading and Closed carry
 * no data and expose shared instances. Idle holds the spot list, the premium flag and a VtsError;
 * SpotDetail holds one spot's detail; SpotDetailError holds the kind of detail failure. The three
 * data-carrying states implement value equality over their fields, using Kotlin's Intrinsics for
 * null checks and null-tolerant comparison.
 */
package jp.soldario.userapp.domain.usecase.vts;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public sealed interface VtsViewState permits VtsViewState.Loading, VtsViewState.Closed, VtsViewState.Idle, VtsViewState.SpotDetail, VtsViewState.SpotDetailError {
    final class Loading implements VtsViewState {
        public static final Loading INSTANCE = new Loading();
    }

    final class Closed implements VtsViewState {
        public static final Closed INSTANCE = new Closed();
    }

    final class Idle implements VtsViewState {
        public final VtsError error;
        public final boolean isPremiumUser;
        public final List<VtsSpotModel> spotList;

        /**
         * A null error or spotList is rejected at once with an exception naming the parameter, so
         * an Idle always carries some VtsError; an empty list is accepted.
         */
        public Idle(VtsError error, boolean isPremiumUser, List<VtsSpotModel> spotList) {
            Intrinsics.checkNotNullParameter(error, "error");
            Intrinsics.checkNotNullParameter(spotList, "spotList");
            this.error = error;
            this.isPremiumUser = isPremiumUser;
            this.spotList = spotList;
        }

        public final VtsError getError() {
            return this.error;
        }

        public final boolean isPremiumUser() {
            return this.isPremiumUser;
        }

        public final List<VtsSpotModel> getSpotList() {
            return this.spotList;
        }

        /**
         * Two Idle values are equal when error, premium flag and spotList all match. The error
         * leaves compare by identity and List equality is element by element, so a rebuilt list
         * with equal spots still compares equal.
         */
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof Idle)) {
                return false;
            }
            Idle idle = (Idle) obj;
            if (!Intrinsics.areEqual(this.error, idle.error)) {
                return false;
            }
            if (this.isPremiumUser != idle.isPremiumUser) {
                return false;
            }
            if (!Intrinsics.areEqual(this.spotList, idle.spotList)) {
                return false;
            }
            return true;
        }

        /**
         * Combines the field hashes in declaration order with multiplier 31, wrapping on int
         * overflow. Example: an error hash of 2, premium true and an empty list (whose List hash
         * is 1) give (2*31+1)*31+1 = 1954.
         */
        public int hashCode() {
            int hashCode = ((this.error.hashCode() * 31) + (this.isPremiumUser ? 1 : 0)) * 31;
            return hashCode + this.spotList.hashCode();
        }

        public String toString() {
            VtsError error = this.error;
            boolean isPremiumUser = this.isPremiumUser;
            List spotList = this.spotList;
            return "Idle(error=" + error + ", isPremiumUser=" + isPremiumUser + ", spotList=" + spotList + ")";
        }
    }

    /**
     * State for one opened spot. Equality and hash delegate to VtsSpotDetailModel, so they are
     * only as precise as that type's own equals and hashCode.
     */
    final class SpotDetail implements VtsViewState {
        public final VtsSpotDetailModel spotDetail;

        public SpotDetail(VtsSpotDetailModel spotDetail) {
            Intrinsics.checkNotNullParameter(spotDetail, "spotDetail");
            this.spotDetail = spotDetail;
        }

        public final VtsSpotDetailModel getSpotDetail() {
            return this.spotDetail;
        }

        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof SpotDetail)) {
                return false;
            }
            SpotDetail spotDetail = (SpotDetail) obj;
            if (!Intrinsics.areEqual(this.spotDetail, spotDetail.spotDetail)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.spotDetail.hashCode();
        }

        public String toString() {
            VtsSpotDetailModel spotDetail = this.spotDetail;
            return "SpotDetail(spotDetail=" + spotDetail + ")";
        }
    }

    /**
     * Every SpotDetailErrorKind leaf compares by identity, so two SpotDetailError states are equal
     * exactly when they wrap the same kind instance, for example both Offline.INSTANCE.
     */
    final class SpotDetailError implements VtsViewState {
        public final SpotDetailErrorKind error;

        public SpotDetailError(SpotDetailErrorKind error) {
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        public final SpotDetailErrorKind getError() {
            return this.error;
        }

        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof SpotDetailError)) {
                return false;
            }
            SpotDetailError spotDetailError = (SpotDetailError) obj;
            if (!Intrinsics.areEqual(this.error, spotDetailError.error)) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            return this.error.hashCode();
        }

        public String toString() {
            SpotDetailErrorKind error = this.error;
            return "SpotDetailError(error=" + error + ")";
        }
    }
}
