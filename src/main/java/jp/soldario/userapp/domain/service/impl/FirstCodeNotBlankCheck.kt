/*
 * Passes a Pair only when its first element, cast to RawValue, has a non-empty raw value.
 */
package jp.soldario.userapp.domain.service.impl

import app.karte.RawValue
import function.Predicate2

object FirstCodeNotBlankCheck : Predicate2<Any> {
    fun isFirstNotBlank(codes: Pair<*, *>): Boolean = RawValue.isNotEmpty((codes.first as RawValue).raw)

    override fun test(t: Any): Boolean = isFirstNotBlank(t as Pair<*, *>)
}
