/*
 * Wraps each reservation place state from the service area stream in an Option, matching the empty
 * Option that seeds the receiving processor.
 */
package bc;

import app.booking.PlaceState;

import function.ThrowingFunction;

import jp.soldario.userapp.util.Option;
import jp.soldario.userapp.util.Optionals;

public final class ReservationServiceAreaLoader implements ThrowingFunction {

  public static final ReservationServiceAreaLoader INSTANCE = new ReservationServiceAreaLoader();

  public final Option toServiceArea(PlaceState it) {
    return Optionals.optionOf(it);
  }

  @Override
  public Object apply(Object o) {
    return toServiceArea((PlaceState) o);
  }
}
