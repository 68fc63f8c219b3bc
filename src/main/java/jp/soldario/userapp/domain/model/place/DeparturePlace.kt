/*
 * Marks places that can serve as a departure. Because it is sealed, a when over its
 * implementations can be exhaustive.
 */
package jp.soldario.userapp.domain.model.place

import android.os.Parcelable
import places.HasCoordinate
import places.HasLabel
import places.HasPickupLocation
import places.PlaceWithCoordinate

sealed interface DeparturePlace :
    HasCoordinate, NamedPlace, HasLabel, HasPickupLocation, PlaceWithCoordinate, Parcelable
