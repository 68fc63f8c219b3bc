/*
 * Exposes a ResourceMarkerIconFactory as the MarkerIconFactory interface.
 */
package app.di;

import jp.soldario.userapp.domain.map.MarkerIconFactory;
import jp.soldario.userapp.domain.map.ResourceMarkerIconFactory;

public abstract class ResourceMarkerIconFactoryProvider implements dagger.internal.Factory {
  public static MarkerIconFactory provide(final MarkerIconFactoryModule markerIconFactoryModule,
      final ResourceMarkerIconFactory impl) {
    // The argument's static type selects the ResourceMarkerIconFactory overload of
    // bindMapMarkerIconFactory, which returns impl unchanged.
    return dagger.internal.Preconditions.checkNotNullFromProvides(markerIconFactoryModule.bindMapMarkerIconFactory(impl));
  }
}
