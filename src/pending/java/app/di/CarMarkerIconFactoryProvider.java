package app.di;

import jp.soldario.userapp.domain.map.CarMarkerIconFactory;
import jp.soldario.userapp.domain.map.MarkerIconFactory;

public abstract class CarMarkerIconFactoryProvider implements k7.a_2 {
  public static MarkerIconFactory provide(final MarkerIconFactoryModule markerIconFactoryModule,
      final CarMarkerIconFactory impl) {
    // Resolves to the CarMarkerIconFactory overload by the static type of impl.
    return w5.c_2.c(markerIconFactoryModule.bindMapMarkerIconFactory(impl));
  }
}
