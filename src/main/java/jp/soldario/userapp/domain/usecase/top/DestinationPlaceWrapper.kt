/*
 * Stateless RxJava Function that wraps each reverse geocoded place in a present Option, so a
 * stream of places can be mapped to optional results.
 */
package jp.soldario.userapp.domain.usecase.top

import io.reactivex.functions.Function
import jp.soldario.userapp.domain.model.place.ReverseGeocodePlace
import jp.soldario.userapp.util.Option
import jp.soldario.userapp.util.Optionals

object DestinationPlaceWrapper : Function<ReverseGeocodePlace, Option<ReverseGeocodePlace>> {
    override fun apply(reverseGeocodePlace: ReverseGeocodePlace): Option<ReverseGeocodePlace> {
        return Optionals.of(reverseGeocodePlace)
    }
}
