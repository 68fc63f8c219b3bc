/*
 * Predicate2 counterpart of OptionalReadyPredicate that tests an Option with isSome().
 */
package jp.soldario.userapp.viewmodel.top.map

import function.Predicate2
import jp.soldario.userapp.util.Option

object OptionalValidPredicate :
    Predicate2<Option<*>> {
    override fun test(it: Option<*>) = it.isSome()

}
