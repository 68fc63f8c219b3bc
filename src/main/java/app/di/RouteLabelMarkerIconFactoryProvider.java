/*
 * Exposes a RouteLabelMarkerIconFactory as a MarkerIconFactory through the module's
 * bindRouteLabelMarkerIconFactory.
 */
package app.di;

import jp.soldario.userapp.domain.map.MarkerIconFactory;
import jp.soldario.userapp.domain.map.RouteLabelMarkerIconFactory;

public abstract class RouteLabelMarkerIconFactoryProvider implements dagger.internal.Factory {
  public static MarkerIconFactory provide(final MarkerIconFactoryModule markerIconFactoryModule,
      final RouteLabelMarkerIconFactory factory) {
    // The module returns factory itself, and a null result makes checkNotNullFromProvides throw.
    return dagger.internal.Preconditions.checkNotNullFromProvides(markerIconFactoryModule.bindRouteLabelMarkerIconFactory(factory));
  }
}
