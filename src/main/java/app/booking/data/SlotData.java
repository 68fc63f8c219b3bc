/*
 * Describes one reservation slot by its id, start time, an optional encrypted fee id, its fee and
 * a recommended flag. The constructor requires the id, start time and fee. equals, hashCode and
 * toString cover all five fields, so slots built from equal parts compare equal.
 */
package app.booking.data;

import jp.soldario.userapp.domain.model.Currency;
import jp.soldario.userapp.domain.model.EncryptedReserveFeeId;
import jp.soldario.userapp.domain.model.ReserveSlotId;

import org.threeten.bp.ZonedDateTime;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data for a reservation slot.
 *
 * @param slotId slot ID
 * @param startDateTime start date/time
 * @param encryptedReserveFeeId encrypted reserve fee ID
 * @param fee reserve fee
 * @param recommended true if recommended
 */
public final class SlotData {

    public final ReserveSlotId slotId;
    public final ZonedDateTime startDateTime;
    public final EncryptedReserveFeeId encryptedReserveFeeId;
    public final Currency fee;
    public final boolean recommended;

    public SlotData(
        ReserveSlotId slotId,
        ZonedDateTime startDateTime,
        EncryptedReserveFeeId encryptedReserveFeeId,
        Currency fee,
        boolean recommended
    ) {
        // encryptedReserveFeeId is not checked, so a slot can exist without one. Code that reads
        // getEncryptedReserveFeeId must handle null.
        Intrinsics.checkNotNullParameter(slotId, "id");
        Intrinsics.checkNotNullParameter(startDateTime, "startDateTime");
        Intrinsics.checkNotNullParameter(fee, "fee");

        this.slotId = slotId;
        this.startDateTime = startDateTime;
        this.encryptedReserveFeeId = encryptedReserveFeeId;
        this.fee = fee;
        this.recommended = recommended;
    }

    public final EncryptedReserveFeeId getEncryptedReserveFeeId() {
        return this.encryptedReserveFeeId;
    }

    public final Currency getFee() {
        return this.fee;
    }

    public final ReserveSlotId getSlotId() {
        return this.slotId;
    }

    public final ZonedDateTime getStartDateTime() {
        return this.startDateTime;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SlotData)) {
            return false;
        }
        SlotData that = (SlotData) other;
        if (!Intrinsics.areEqual(this.slotId, that.slotId)) return false;
        if (!Intrinsics.areEqual(this.startDateTime, that.startDateTime)) return false;
        // A null fee id equals only another null fee id, because Intrinsics.areEqual treats two
        // nulls as equal.
        if (!Intrinsics.areEqual(this.encryptedReserveFeeId, that.encryptedReserveFeeId)) return false;
        if (!Intrinsics.areEqual(this.fee, that.fee)) return false;
        return this.recommended == that.recommended;
    }

    @Override
    public int hashCode() {
        // The hash combines fields with a factor of 31; a null fee id contributes 0. For example,
        // an id hash of 1, a start hash of 2, a null fee id, a fee hash of 3 and recommended true
        // give ((((1*31+2)*31+0)*31+3)*31+1) = 982,081.
        int result = this.slotId.hashCode();
        result = result * 31 + this.startDateTime.hashCode();
        result = result * 31 + (this.encryptedReserveFeeId == null ? 0 : this.encryptedReserveFeeId.hashCode());
        result = result * 31 + this.fee.hashCode();
        result = result * 31 + (this.recommended ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Labels differ from the field names: slotId prints as id and recommended prints as
        // isRecommended.
        return "Slot("
            + "id=" + this.slotId
            + ", startDateTime=" + this.startDateTime
            + ", encryptedReserveFeeId=" + this.encryptedReserveFeeId
            + ", fee=" + this.fee
            + ", isRecommended=" + this.recommended
            + ")";
    }
}
