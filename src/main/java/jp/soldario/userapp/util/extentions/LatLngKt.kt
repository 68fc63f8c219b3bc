/*
 * Geometry helpers for map coordinates, built on SphericalDistance.distanceMeters. Distance checks
 * hand the computed distance to a predicate, and nearest uses an inclusive min..max range to pick
 * the closest point that passes.
 */
@file:JvmName("LatLngKt")

package jp.soldario.userapp.util.extentions

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import geo.SphericalDistance

val TOKYO = LatLng(35.681298, 139.766247)
val ORIGIN = LatLng(0.0, 0.0)

/**
 * Mirrors carPoint through this point, so this point becomes the centre of the bounds. For
 * example, self (35, 139) and car (36, 140) give the mirrored point (34, 138), and the bounds span
 * 34..36 by 138..140.
 */
fun LatLng.boundsAround(carPoint: LatLng): LatLngBounds {
    // 自身を中心として carPoint と点対称な位置
    val inverseLatLng = LatLng(
                latitude - (carPoint.latitude - latitude),
                longitude - (carPoint.longitude - longitude)
        )

    return LatLngBounds.builder().apply {
        include(carPoint)
        include(this@boundsAround)
        include(inverseLatLng)
    }.build()
}

fun LatLng.filterByDistance(
    other: LatLng,
    filter: (distance: Double) -> Boolean
): Boolean {
    return filter(
        SphericalDistance.distanceMeters(this, other)
    )
}

fun LatLng.isWithin(other: LatLng, min: Double, max: Double): Boolean {
    return this.filterByDistance(other) { distance -> min <= distance && distance <= max }
}

fun LatLng.isWithinUnitDistance(other: LatLng): Boolean {
    // Any distance from 0 to 1 inclusive passes, in the unit returned by
    // SphericalDistance.distanceMeters.
    return isWithin(other, 0.toDouble(), 1.toDouble())
}

fun Iterable<LatLng>.nearest(base: LatLng, min: Double, max: Double): LatLng? {
    return this.findNearest(base) { distance -> min <= distance && distance <= max }
}

fun Iterable<LatLng>.findNearest(
    base: LatLng,
    filter: (distance: Double) -> Boolean
): LatLng? {
    // Keeps only the points whose distance passes the filter, then takes the one with the smallest
    // distance. An empty input, or one where no point passes, yields null. When two distances are
    // equal, the earlier point wins.
    return this
        .asSequence()
        .mapNotNull { latlng ->
            val distance: Double = SphericalDistance.distanceMeters(
                base,
                latlng
            )
            if (filter(distance)) {
                distance to latlng
            } else {
                null
            }
        }
        .minByOrNull { it.first }
        ?.second
}
