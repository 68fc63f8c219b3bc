/*
 * Tests whether a point lies inside a polygon on the sphere by counting how many edges the
 * meridian from the point down to the South Pole crosses, and flipping a flag at each crossing.
 * containsLocation converts degrees to radians, shifts each edge so that it starts at longitude 0,
 * and asks crossesGeodesicEdge about each edge. The geodesic flag chooses great-circle edges or
 * edges that are straight on a Mercator map.
 */
package geo;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public abstract class PolygonContainment {
  public static boolean containsLatLng(
      final LatLng latLng, final List polygon, final boolean geodesic) {
    return containsLocation(latLng.latitude, latLng.longitude, polygon, geodesic);
  }

  public static boolean containsLocation(
      double lat, double lng, final List path, final boolean geodesic) {
    // An empty path contains nothing.
    if (path.size() == 0) {
      return false;
    }
    lat = Math.toRadians(lat);
    lng = Math.toRadians(lng);
    boolean inside = false;

    // Starting from the last vertex makes the first edge the closing one, from the last vertex to
    // the first.
    LatLng latLng1 = (LatLng) path.get(path.size() - 1);
    double lat1 = Math.toRadians(latLng1.latitude);
    double lng1 = Math.toRadians(latLng1.longitude);
    for (final Object point : path) {
      // Wrapping keeps edges across the antimeridian short: an edge start at 179° and a point at
      // -179° give a relative 2°, not -358°.
      final double lng3 = GeoMath.wrapToRange(lng - lng1, -Math.PI, Math.PI);
      if (lat == lat1 && lng3 == 0) {
        return true;
      } // point is a vertex
      final LatLng latLng2 = (LatLng) point;
      final double lat2 = Math.toRadians(latLng2.latitude);
      final double lng2 = Math.toRadians(latLng2.longitude);

      if (crossesGeodesicEdge(lat1, lat2, GeoMath.wrapToRange(lng2 - lng1, -Math.PI, Math.PI), lat, lng3, geodesic)) {
        inside = !inside;
      }
      lat1 = lat2;
      lng1 = lng2;
    }
    return inside;
  }

  // Whether the meridian segment from (lat3, lng3) down to the South Pole crosses the edge
  // from (lat1, 0) to (lat2, lng2); longitudes are relative to the edge start.
  public static boolean crossesGeodesicEdge(
      final double lat1,
      final double lat2,
      final double lng2,
      final double lat3,
      final double lng3,
      final boolean geodesic) {
    // The point's relative longitude must fall in the half-open span between 0 and lng2; otherwise
    // the meridian misses the edge.
    final boolean ensuredLng3 = lng3 >= 0 && lng3 >= lng2 || lng3 < 0 && lng3 < lng2;
    if (ensuredLng3) {
      return false;
    }
    if (lat3 <= -Math.PI/2) {
      return false;
    }
    if (lat1 <= -Math.PI/2 || lat2 <= -Math.PI/2 || lat1 >= Math.PI/2 || lat2 >= Math.PI/2 || lng2 <= -Math.PI) {
      return false;
    }
    // Latitude of the straight lat/lng line at lng3, used for quick answers when both ends share a
    // hemisphere, before the trigonometric test.
    final double linearLat = (lat1 * (lng2 - lng3) + lat2 * lng3) / lng2;
    if (lat1 >= 0 && lat2 >= 0 && lat3 < linearLat) {
      return false;
    }
    if (lat1 <= 0 && lat2 <= 0 && lat3 >= linearLat) {
      return true;
    }
    if (lat3 >= Math.PI/2) {
      return true;
    }
    // A great circle through both ends satisfies tan(lat) = (tan lat1 sin(lng2-lng) + tan lat2 sin
    // lng) / sin lng2, and a Mercator-straight edge is linear in mercatorY. In both cases the
    // point is on or above the edge when its value is not smaller.
    return geodesic ? Math.tan(lat3) >= interpolateTanLat(lat1, lat2, lng2, lng3) : GeoMath.mercatorY(lat3) >= interpolateMercatorLat(lat1, lat2, lng2, lng3);
  }

  public static double interpolateMercatorLat(
      final double lat1,
      final double lat2,
      final double lng2,
      final double lng3) {
    return (GeoMath.mercatorY(lat1) * (lng2 - lng3) + GeoMath.mercatorY(lat2) * lng3) / lng2;
  }

  public static double interpolateTanLat(
      final double lat1,
      final double lat2,
      final double lng2,
      final double lng3) {
    return (Math.tan(lat1) * Math.sin(lng2 - lng3) + Math.tan(lat2) * Math.sin(lng3)) / Math.sin(lng2);
  }
}
