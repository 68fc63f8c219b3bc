/*
 * Converts one flat-rate reserve fee from the API response into a ReserveFlatRateFee by wrapping
 * its reserve type id, area section id and fee amount in their domain value types.
 */
package jp.soldario.userapp.domain.model.persist.api.soldario.reserve;

import jp.soldario.userapp.domain.model.AreaSectionId;
import jp.soldario.userapp.domain.model.Currency;
import jp.soldario.userapp.domain.model.ReserveTypeId;

import app.dispatch2.ReserveFlatRateFee;

public abstract class FlatRateFeeMapper {
    public static final ReserveFlatRateFee toFlatRateFeeItem(GetReserveFlatRateFeeListResponse.FlatRateReserveFee flatRateReserveFee) {
        return new ReserveFlatRateFee(new ReserveTypeId(flatRateReserveFee.getReserveTypeId()), new AreaSectionId(flatRateReserveFee.getAreaSectionId()), new Currency(flatRateReserveFee.getFlatRateReserveFee()));
    }
}
