/*
 * Maps an optional service area state to the marker image for a reservation order and is used as a
 * stream map function.
 */
package bc;

import app.booking.PlaceState;

import app.di2.ResourceIds2;

import function.ThrowingFunction;

import jp.soldario.userapp.domain.model.ui.ImageSource;
import jp.soldario.userapp.util.Option;

public final class ReservationAreaStateMapper implements ThrowingFunction {

  public static final ReservationAreaStateMapper INSTANCE = new ReservationAreaStateMapper();

  public final ImageSource toReservationDisplayState(Option serviceArea) {
    // An empty option counts as available: only a present state that is not AvailablePlace gives
    // unavailableMarker, so none yields reservationMarker.
    return !serviceArea.isNone() && !(serviceArea.getOrNull() instanceof PlaceState.AvailablePlace)
        ? new ImageSource.Res(ResourceIds2.unavailableMarker)
        : new ImageSource.Res(ResourceIds2.reservationMarker);
  }

  @Override
  public Object apply(Object o) {
    return toReservationDisplayState((Option) o);
  }
}
