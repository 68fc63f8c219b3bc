/*
 * Exposes a WrappingCarMarkerIconFactory as the MarkerIconFactory interface.
 */
package app.di;

import jp.soldario.userapp.domain.map.MarkerIconFactory;
import jp.soldario.userapp.domain.map.WrappingCarMarkerIconFactory;

public abstract class WrappingCarMarkerIconFactoryProvider implements dagger.internal.Factory {
  public static MarkerIconFactory provide(final MarkerIconFactoryModule markerIconFactoryModule,
      final WrappingCarMarkerIconFactory impl) {
    // Resolves to the WrappingCarMarkerIconFactory overload of bindMapMarkerIconFactory, which
    // hands impl back unchanged; a null result throws.
    return dagger.internal.Preconditions.checkNotNullFromProvides(markerIconFactoryModule.bindMapMarkerIconFactory(impl));
  }
}
