/*
 * Upcasts each concrete marker-icon factory to the MarkerIconFactory interface; every method
 * returns its argument as is, with no wrapping or copying. Five of the seven methods share the
 * name bindMapMarkerIconFactory and differ only by parameter type, so the caller selects one by
 * the static type of the argument it passes.
 */
package app.di;

import jp.soldario.userapp.domain.map.CarMarkerIconFactory;
import jp.soldario.userapp.domain.map.DeparturePinInfoMarkerIconFactory;
import jp.soldario.userapp.domain.map.FilterMarkerIconFactory;
import jp.soldario.userapp.domain.map.MarkerIconFactory;
import jp.soldario.userapp.domain.map.ResourceMarkerIconFactory;
import jp.soldario.userapp.domain.map.RouteLabelMarkerIconFactory;
import jp.soldario.userapp.domain.map.ThrowingCarMarkerIconFactory;
import jp.soldario.userapp.domain.map.WrappingCarMarkerIconFactory;

public final class MarkerIconFactoryModule {

  /**
   * Overloads are chosen at compile time, so renaming, removing or retyping one changes which
   * callers compile or which method they reach.
   */
  public MarkerIconFactory bindMapMarkerIconFactory(CarMarkerIconFactory impl) {
    return impl;
  }

  public MarkerIconFactory bindMapMarkerIconFactory(ResourceMarkerIconFactory impl) {
    return impl;
  }

  public MarkerIconFactory bindDeparturePinInfoMarkerIconFactory(
      DeparturePinInfoMarkerIconFactory impl
  ) {
    return impl;
  }

  public MarkerIconFactory bindMapMarkerIconFactory(FilterMarkerIconFactory impl) {
    return impl;
  }

  public MarkerIconFactory bindRouteLabelMarkerIconFactory(RouteLabelMarkerIconFactory impl) {
    return impl;
  }

  public MarkerIconFactory bindMapMarkerIconFactory(ThrowingCarMarkerIconFactory impl) {
    return impl;
  }

  public MarkerIconFactory bindMapMarkerIconFactory(WrappingCarMarkerIconFactory impl) {
    return impl;
  }
}
