package jp.soldario.userapp.domain.service.impl

import app.karte.RawValue
import function.Predicate2

object FirstCodeNotBlankFilter : Predicate2 {
    /**
     * Casts the first element to RawValue, so any other pair type throws ClassCastException.
     */
    fun isFirstNotBlank(codes: Pair<*, *>): Boolean = (codes.first as RawValue).isRawNotBlank

    override fun test(t: Any): Boolean = isFirstNotBlank(t as Pair<*, *>)
}
