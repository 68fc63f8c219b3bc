package app.di;

import jp.soldario.userapp.domain.map.MarkerIconFactory;
import jp.soldario.userapp.domain.map.ResourceMarkerIconFactory;

public abstract class ResourceMarkerIconFactoryProvider implements k7.a_2 {
  public static MarkerIconFactory provide(final MarkerIconFactoryModule markerIconFactoryModule,
      final ResourceMarkerIconFactory impl) {
    // Resolves to the ResourceMarkerIconFactory overload because of impl's declared type.
    return w5.c_2.c(markerIconFactoryModule.bindMapMarkerIconFactory(impl));
  }
}
