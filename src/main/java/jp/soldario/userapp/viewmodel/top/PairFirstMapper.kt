/*
 * Rx mapper that drops the outer pair's second element and returns its inner first pair as it is.
 */
package jp.soldario.userapp.viewmodel.top

import io.reactivex.rxjava3.functions.Function

object PairFirstMapper : Function<Pair<Pair<*, *>, *>, Pair<*, *>> {
    override fun apply(it: Pair<Pair<*, *>, *>): Pair<*, *> = it.first
}
