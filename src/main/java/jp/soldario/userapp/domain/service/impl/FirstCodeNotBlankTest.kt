/*
 * Passes a Pair only when its first element, cast to RawValue, has a non-empty raw value; the
 * second element is ignored.
 */
package jp.soldario.userapp.domain.service.impl

import app.karte.RawValue
import function.Predicate2

object FirstCodeNotBlankTest : Predicate2<Any> {
    fun isFirstNotBlank(pair: Pair<*, *>): Boolean {
        return RawValue.isNotEmpty((pair.first as RawValue).raw)
    }

    override fun test(t: Any): Boolean {
        return isFirstNotBlank(t as Pair<*, *>)
    }
}
