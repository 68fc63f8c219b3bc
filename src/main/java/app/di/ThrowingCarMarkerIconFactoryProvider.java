/*
 * Exposes a ThrowingCarMarkerIconFactory as the MarkerIconFactory interface.
 */
package app.di;

import jp.soldario.userapp.domain.map.MarkerIconFactory;
import jp.soldario.userapp.domain.map.ThrowingCarMarkerIconFactory;

public abstract class ThrowingCarMarkerIconFactoryProvider implements dagger.internal.Factory {
  public static MarkerIconFactory provide(final MarkerIconFactoryModule markerIconFactoryModule,
      final ThrowingCarMarkerIconFactory impl) {
    // Resolves to the ThrowingCarMarkerIconFactory overload of bindMapMarkerIconFactory, which
    // hands impl back unchanged; a null result throws.
    return dagger.internal.Preconditions.checkNotNullFromProvides(markerIconFactoryModule.bindMapMarkerIconFactory(impl));
  }
}
