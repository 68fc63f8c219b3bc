/*
 * Returns true when at least one of the two pins is present, and false only when both are empty.
 */
package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Function
import jp.soldario.userapp.util.Option
import app.map.pin.MapPin

internal object EitherEmptyPredicate :
    Function<Pair<Option<MapPin>, Option<MapPin>>, Boolean> {
    override fun apply(pair: Pair<Option<MapPin>, Option<MapPin>>): Boolean {
        return pair.first.isSome() || pair.second.isSome()
    }
}
