package app.di;

import jp.soldario.userapp.domain.map.DeparturePinInfoMarkerIconFactory;
import jp.soldario.userapp.domain.map.MarkerIconFactory;

public abstract class DeparturePinInfoMarkerIconFactoryProvider implements k7.a_2 {
  public static MarkerIconFactory provide(final MarkerIconFactoryModule markerIconFactoryModule,
      final DeparturePinInfoMarkerIconFactory factory) {
    // Uses the separately named binding, so overload resolution plays no part here.
    return w5.c_2.c(markerIconFactoryModule.bindDeparturePinInfoMarkerIconFactory(factory));
  }
}
