/*
 * Exposes a DeparturePinInfoMarkerIconFactory as a MarkerIconFactory through the module's own
 * bindDeparturePinInfoMarkerIconFactory method, which returns the same object.
 */
package app.di;

import jp.soldario.userapp.domain.map.DeparturePinInfoMarkerIconFactory;
import jp.soldario.userapp.domain.map.MarkerIconFactory;

public abstract class DeparturePinInfoMarkerIconFactoryProvider implements dagger.internal.Factory {
  public static MarkerIconFactory provide(final MarkerIconFactoryModule markerIconFactoryModule,
      final DeparturePinInfoMarkerIconFactory factory) {
    // A null result from the module throws here rather than being injected.
    return dagger.internal.Preconditions.checkNotNullFromProvides(markerIconFactoryModule.bindDeparturePinInfoMarkerIconFactory(factory));
  }
}
