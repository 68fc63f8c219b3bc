@file:JvmName("LatLngExtensionsKt")

package app.binding.adapter

import com.google.android.gms.maps.model.LatLng

/**
 * The extension form of [LatLngExtensions.distanceTo], for Kotlin callers.
 */
fun LatLng.distanceTo(other: LatLng): Float = LatLngExtensions.distanceTo(this, other)
