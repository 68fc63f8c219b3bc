package app.di;

import jp.soldario.userapp.domain.map.MarkerIconFactory;
import jp.soldario.userapp.domain.map.WrappingCarMarkerIconFactory;

public abstract class WrappingCarMarkerIconFactoryProvider implements k7.a_2 {
  public static MarkerIconFactory provide(final MarkerIconFactoryModule markerIconFactoryModule,
      final WrappingCarMarkerIconFactory impl) {
    // Resolves to the WrappingCarMarkerIconFactory overload because of impl's declared type.
    return w5.c_2.c(markerIconFactoryModule.bindMapMarkerIconFactory(impl));
  }
}
