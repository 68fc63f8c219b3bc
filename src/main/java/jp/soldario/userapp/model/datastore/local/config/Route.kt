/*
 * A route segment with a toll flag, a road type and ordered coordinates.
 */
package jp.soldario.userapp.model.datastore.local.config

import com.google.android.gms.maps.model.LatLng

data class Route(
    val tollFlag: Boolean,
    val roadType: String,
    val latLngList: List<LatLng>
)
