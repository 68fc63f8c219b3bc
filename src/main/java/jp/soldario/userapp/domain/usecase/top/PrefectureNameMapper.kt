/*
 * Maps a reverse-geocoded place to the string form of its label, as a ThrowingFunction usable in
 * function chains.
 */
package jp.soldario.userapp.domain.usecase.top

import function.ThrowingFunction
import jp.soldario.userapp.domain.model.place.ReverseGeocodePlace

class PrefectureNameMapper : ThrowingFunction<ReverseGeocodePlace, String> {
    override fun apply(it: ReverseGeocodePlace): String {
        return it.label.toString()
    }
}
