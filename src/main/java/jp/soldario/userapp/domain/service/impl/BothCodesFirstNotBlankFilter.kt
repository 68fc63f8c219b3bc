/*
 * Passes a Pair only when its first element, cast to RawValue, has a non-empty raw value and its
 * second has an empty one.
 */
package jp.soldario.userapp.domain.service.impl

import app.karte.RawValue
import function.Predicate2

object BothCodesFirstNotBlankFilter : Predicate2<Any> {
    fun isFirstNotBlankSecondBlank(codes: Pair<*, *>): Boolean =
        RawValue.isNotEmpty((codes.first as RawValue).raw) && !RawValue.isNotEmpty((codes.second as RawValue).raw)

    override fun test(t: Any): Boolean = isFirstNotBlankSecondBlank(t as Pair<*, *>)
}
