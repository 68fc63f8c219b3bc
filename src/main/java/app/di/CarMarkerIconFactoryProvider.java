/*
 * Exposes a CarMarkerIconFactory as the MarkerIconFactory interface through the module's
 * overloaded bind method.
 */
package app.di;

import jp.soldario.userapp.domain.map.CarMarkerIconFactory;
import jp.soldario.userapp.domain.map.MarkerIconFactory;

public abstract class CarMarkerIconFactoryProvider implements dagger.internal.Factory {
  public static MarkerIconFactory provide(final MarkerIconFactoryModule markerIconFactoryModule,
      final CarMarkerIconFactory impl) {
    // The argument's static type selects the CarMarkerIconFactory overload of
    // bindMapMarkerIconFactory.
    return dagger.internal.Preconditions.checkNotNullFromProvides(markerIconFactoryModule.bindMapMarkerIconFactory(impl));
  }
}
