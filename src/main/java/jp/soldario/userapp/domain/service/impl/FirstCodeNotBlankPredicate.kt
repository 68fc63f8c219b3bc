/*
 * Tests whether the first element of a Pair, cast to RawValue, holds a non-empty raw value.
 */
package jp.soldario.userapp.domain.service.impl

import app.karte.RawValue
import function.Predicate2

object FirstCodeNotBlankPredicate : Predicate2<Any> {
    fun isFirstNotBlank(pair: Pair<*, *>): Boolean = RawValue.isNotEmpty((pair.first as RawValue).raw)

    override fun test(t: Any): Boolean = isFirstNotBlank(t as Pair<*, *>)
}
