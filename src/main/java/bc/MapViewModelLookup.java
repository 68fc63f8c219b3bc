/*
 * Returns the map view model's class name from MapViewModelName, failing through Kotlin's null
 * check if it is null.
 */
package bc;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Provider;

public abstract class MapViewModelLookup implements Provider {

  public static String className() {
    String name = MapViewModelName.className();
    Intrinsics.checkNotNull(name);
    return name;
  }
}
