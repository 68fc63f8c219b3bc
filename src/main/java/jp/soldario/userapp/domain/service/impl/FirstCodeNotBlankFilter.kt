/*
 * Accepts a Pair only if the raw value of its first element, cast to RawValue, is non-empty.
 */
package jp.soldario.userapp.domain.service.impl

import app.karte.RawValue
import function.Predicate2

object FirstCodeNotBlankFilter : Predicate2<Any> {
    fun isFirstNotBlank(codes: Pair<*, *>): Boolean = RawValue.isNotEmpty((codes.first as RawValue).raw)

    override fun test(t: Any): Boolean = isFirstNotBlank(t as Pair<*, *>)
}
