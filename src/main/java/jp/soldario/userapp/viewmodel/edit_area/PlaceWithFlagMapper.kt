/*
 * Pairs a fixed reverse-geocoded place, given at construction, with each boolean flag it is
 * applied to; apply and toPair give the same result, so either can be called.
 */
package jp.soldario.userapp.viewmodel.edit_area

import function.ThrowingFunction
import jp.soldario.userapp.domain.model.place.ReverseGeocodePlace

class PlaceWithFlagMapper(
    private val place: ReverseGeocodePlace
) : ThrowingFunction<Boolean, Pair<ReverseGeocodePlace, Boolean>> {

    override fun apply(t: Boolean): Pair<ReverseGeocodePlace, Boolean> {
        return toPair(t)
    }


    fun toPair(flag: Boolean): Pair<ReverseGeocodePlace, Boolean> {
        return Pair(place, flag)
    }
}
