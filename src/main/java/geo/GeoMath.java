/*
 * Spherical-geometry helpers in radians: haversine and its inverse, the haversine of the central
 * angle between two points, Mercator y of a latitude, and a floored modulo used for range
 * wrapping.
 */
package geo;

public abstract class GeoMath {
  /**
   * Wraps value into the range [min, max).
   */
  public static double wrapToRange(double value, double min, double max) {
    // Example: 190 wrapped to [-180, 180) gives floorMod(370, 360) - 180 = -170.
    return (value >= min && value < max) ? value : floorMod(value - min, max - min) + min;
  }

  public static double haversine(final double angle) {
    final double sin = Math.sin(0.5 * angle);
    return sin * sin;
  }

  public static double archaversine(final double h) {
    return 2.0 * Math.asin(Math.sqrt(h));
  }

  public static double centralAngle(
      final double lat1,
      final double lat2,
      final double dlng) {
    return GeoMath.haversine(lat1 - lat2)
        + GeoMath.haversine(dlng) * Math.cos(lat1) * Math.cos(lat2);
  }

  public static double mercatorY(final double angle) {
    return Math.log((Math.tan(0.5 * angle + 0.25 * Math.PI)));
  }

  public static double floorMod(final double x, final double y) {
    // For positive y the result lies in [0, y); for example, -30 mod 360 gives 330.
    return ((x % y) + y) % y;
  }
}
