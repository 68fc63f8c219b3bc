package bc;

import checks.NullChecks;

import javax.inject.Provider;

/**
 * Exposes the map view model class name for dependency lookup, checked so it is never null.
 */
public abstract class MapViewModelLookup implements Provider {

  public static String className() {
    return (String) NullChecks.checkNotNull(MapViewModelName.className());
  }
}
