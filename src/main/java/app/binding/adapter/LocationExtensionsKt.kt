@file:JvmName("LocationExtensionsKt")

package app.binding.adapter

import android.location.Location
import com.google.android.gms.maps.model.LatLng

/**
 * The extension form of [LocationExtensions.toLatLng], for Kotlin callers.
 */
fun Location.toLatLng(): LatLng = LocationExtensions.toLatLng(this)
