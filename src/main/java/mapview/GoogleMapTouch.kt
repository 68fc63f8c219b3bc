package mapview

import com.google.android.gms.maps.GoogleMap
import java.util.WeakHashMap
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

private val touchingMaps = WeakHashMap<GoogleMap, Boolean>()

/**
 * A map is ready once getMapAsync has handed it over; before that MTMapView holds null.
 */
@OptIn(ExperimentalContracts::class)
fun GoogleMap?.isReady(): Boolean {
    contract { returns(true) implies (this@isReady != null) }
    return this != null
}

/**
 * Records that the user is touching this map.
 */
fun GoogleMap.setTouching(touching: Boolean) {
    touchingMaps[this] = touching
}
