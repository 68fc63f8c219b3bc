/*
 * Recovery function that maps any Throwable to NoPlace, so a destination value is returned instead
 * of the error.
 */
package jp.soldario.userapp.data.repository

import function.ThrowingFunction
import jp.soldario.userapp.domain.model.place.DestinationPlace
import jp.soldario.userapp.domain.model.place.NoPlace

private object FallbackDestinationPlaceMapper : ThrowingFunction<Throwable, DestinationPlace> {
    override fun apply(throwable: Throwable): DestinationPlace {
        return NoPlace
    }
}
