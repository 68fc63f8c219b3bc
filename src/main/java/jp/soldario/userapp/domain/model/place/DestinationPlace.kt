/*
 * Marks places that can serve as a destination. Being sealed, it keeps its implementations within
 * this package.
 */
package jp.soldario.userapp.domain.model.place

import android.os.Parcelable
import places.HasCoordinate

sealed interface DestinationPlace : HasCoordinate, NamedPlace, Parcelable
