package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Function as l_2

/**
 * Unwraps the inner pair from a pair whose first element is itself a pair.
 */
object PairFirstMapper : l_2<Pair<Pair<*, *>, *>, Pair<*, *>> {
    override fun apply(it: Pair<Pair<*, *>, *>): Pair<*, *> = it.first
}
