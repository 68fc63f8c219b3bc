/*
 * Supplies a constant fully qualified class name for the map view model.
 */
package bc;

public abstract class MapViewModelName {

  public static String className() {
    return "jp.soldario.userapp.viewmodel.top.map.MapViewModel";
  }
}
