/*
 * Converts a persisted reserve slot into the domain ReserveOrderSlot used when ordering.
 */
package app.mapper.reserve;

import jp.soldario.userapp.domain.model.Currency;
import jp.soldario.userapp.domain.model.EncryptedReserveFeeId;
import jp.soldario.userapp.domain.model.ReserveDateTimeString;
import jp.soldario.userapp.domain.model.ReserveOrderSlot;
import jp.soldario.userapp.domain.model.ReserveSlotId;
import jp.soldario.userapp.domain.model.persist.api.soldario.reserve.ReserveSlot;

public abstract class ReserveSlotMapper {
    public static final ReserveOrderSlot toReserveOrderSlot(ReserveSlot slot) {
        // Ids are wrapped in their value types, and the remaining count passes through unchanged.
        // Each datetime string is parsed by wrapping it in ReserveDateTimeString and taking
        // getDateTime. The fee becomes a Currency. Order: slot id, encrypted fee id, count, start,
        // end, fee.
        return new ReserveOrderSlot(
                new ReserveSlotId(slot.getReserveSlotId()),
                new EncryptedReserveFeeId(slot.getEncryptedReserveFeeId()),
                slot.getReserveRestCount(),
                new ReserveDateTimeString(slot.getStartDatetime()).getDateTime(),
                new ReserveDateTimeString(slot.getEndDatetime()).getDateTime(),
                new Currency(slot.getReserveFee())
        );
    }
}
