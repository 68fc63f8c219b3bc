/*
 * Models the stages of picking a reservation time. Initial, loading, confirmed and cancelled are
 * singleton markers; a reselect state carries the desired time and a ResolvedReserveOrderSlot
 * list, and a failure state carries the slot-loading error. Singletons compare by identity, while
 * the two data states compare by field contents.
 */
package jp.soldario.userapp.domain.usecase.top.reserve_order.before_order.time_select;

import java.util.List;

import jp.soldario.userapp.domain.model.ResolvedReserveOrderSlot;

import org.threeten.bp.ZonedDateTime;

import kotlin.jvm.internal.Intrinsics;

public interface TimeSelectState {

    /**
     * Has no equals override, so only the same object compares equal; use INSTANCE.
     */
    final class Initial implements TimeSelectState {
        public static final TimeSelectState.Initial INSTANCE = new TimeSelectState.Initial();
    }

    final class Loading implements TimeSelectState {
        public static final TimeSelectState.Loading INSTANCE = new TimeSelectState.Loading();
    }

    final class Confirmed implements TimeSelectState {
        public static final TimeSelectState.Confirmed INSTANCE = new TimeSelectState.Confirmed();
    }

    /** 日時の再選択。 */
    final class ReselectDateTime implements TimeSelectState {
        public final ZonedDateTime desiredDateTime;
        /**
         * Equality and hashing follow the list's own equals and hashCode.
         */
        public final List<ResolvedReserveOrderSlot> slots;

        /**
         * Both arguments must be non-null. The list reference is stored without copying, so later
         * changes to the caller's list also change this state's equals and hashCode.
         */
        public ReselectDateTime(ZonedDateTime desiredDateTime, List<ResolvedReserveOrderSlot> slots) {
            Intrinsics.checkNotNullParameter(desiredDateTime, "desiredDateTime");
            Intrinsics.checkNotNullParameter(slots, "slots");
            this.desiredDateTime = desiredDateTime;
            this.slots = slots;
        }

        public final ZonedDateTime getDesiredDateTime() {
            return this.desiredDateTime;
        }

        public final List<ResolvedReserveOrderSlot> getSlots() {
            return this.slots;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof ReselectDateTime)) return false;
            ReselectDateTime o = (ReselectDateTime) other;
            if (!Intrinsics.areEqual(this.desiredDateTime, o.desiredDateTime)) return false;
            if (!Intrinsics.areEqual(this.slots, o.slots)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Example: a desiredDateTime hash of 3 with an empty list, whose hash is 1 by the List
            // contract, gives 3 * 31 + 1 = 94.
            return this.desiredDateTime.hashCode() * 31 + this.slots.hashCode();
        }

        @Override
        public String toString() {
            return "ReselectDateTime(desiredDateTime=" + this.desiredDateTime + ", slots=" + this.slots + ")";
        }
    }

    final class Cancelled implements TimeSelectState {
        public static final TimeSelectState.Cancelled INSTANCE = new TimeSelectState.Cancelled();
    }

    /** スロット取得失敗 */
    final class SlotFailure implements TimeSelectState {
        /**
         * Stored as given. Throwable keeps identity equality, so two SlotFailure states are equal
         * only when they wrap the same exception object.
         */
        public final Throwable error;

        public SlotFailure(Throwable error) {
            Intrinsics.checkNotNullParameter(error, "error");
            this.error = error;
        }

        public final Throwable getError() {
            return this.error;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof SlotFailure)) return false;
            SlotFailure o = (SlotFailure) other;
            if (!Intrinsics.areEqual(this.error, o.error)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }

        @Override
        public String toString() {
            // Shows the error's toString, that is its class name and any message.
            return "SlotFailure(error=" + this.error + ")";
        }
    }
}
