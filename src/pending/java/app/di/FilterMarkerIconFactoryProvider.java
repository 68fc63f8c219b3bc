package app.di;

import jp.soldario.userapp.domain.map.FilterMarkerIconFactory;
import jp.soldario.userapp.domain.map.MarkerIconFactory;

public abstract class FilterMarkerIconFactoryProvider implements k7.a_2 {
  public static MarkerIconFactory provide(final MarkerIconFactoryModule markerIconFactoryModule,
      final FilterMarkerIconFactory impl) {
    // Resolves to the FilterMarkerIconFactory overload because of impl's declared type.
    return w5.c_2.c(markerIconFactoryModule.bindMapMarkerIconFactory(impl));
  }
}
