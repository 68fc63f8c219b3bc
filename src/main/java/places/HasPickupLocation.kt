/*
 * A place's pickup location, given as DisplayNames like the name in HasName.
 */
package places

import jp.soldario.userapp.domain.model.DisplayNames

interface HasPickupLocation {
    val pickupLocation: DisplayNames
}
