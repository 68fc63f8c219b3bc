package bc;

import checks.NullChecks;

import inject.DependencyProvider;

/**
 * Exposes the map view model class name for dependency lookup, checked so it is never null.
 */
public abstract class MapViewModelLookup implements DependencyProvider {

  public static String className() {
    return (String) NullChecks.checkNotNull(MapViewModelName.className());
  }
}
