package app.di;

import jp.soldario.userapp.domain.map.MarkerIconFactory;
import jp.soldario.userapp.domain.map.ThrowingCarMarkerIconFactory;

public abstract class ThrowingCarMarkerIconFactoryProvider implements k7.a_2 {
  public static MarkerIconFactory provide(final MarkerIconFactoryModule markerIconFactoryModule,
      final ThrowingCarMarkerIconFactory impl) {
    // Resolves to the ThrowingCarMarkerIconFactory overload because of impl's declared type.
    return w5.c_2.c(markerIconFactoryModule.bindMapMarkerIconFactory(impl));
  }
}
