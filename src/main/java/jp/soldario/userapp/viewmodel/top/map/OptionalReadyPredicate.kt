/*
 * Rx filter that lets an Option through only when isSome() is true.
 */
package jp.soldario.userapp.viewmodel.top.map

import io.reactivex.rxjava3.functions.Predicate
import jp.soldario.userapp.util.Option

object OptionalReadyPredicate :
    Predicate<Option<*>> {
    override fun test(it: Option<*>): Boolean = it.isSome()

}
