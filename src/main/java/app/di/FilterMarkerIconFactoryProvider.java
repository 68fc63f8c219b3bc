/*
 * Exposes a FilterMarkerIconFactory as the MarkerIconFactory interface.
 */
package app.di;

import jp.soldario.userapp.domain.map.FilterMarkerIconFactory;
import jp.soldario.userapp.domain.map.MarkerIconFactory;

public abstract class FilterMarkerIconFactoryProvider implements dagger.internal.Factory {
  public static MarkerIconFactory provide(final MarkerIconFactoryModule markerIconFactoryModule,
      final FilterMarkerIconFactory impl) {
    // Resolves to the FilterMarkerIconFactory overload of bindMapMarkerIconFactory, which returns
    // impl unchanged.
    return dagger.internal.Preconditions.checkNotNullFromProvides(markerIconFactoryModule.bindMapMarkerIconFactory(impl));
  }
}
