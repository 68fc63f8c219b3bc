package jp.soldario.userapp.domain.service.impl

import app.karte.RawValue
import function.Predicate2

object FirstCodeNotBlankCheck : Predicate2 {
    /**
     * Any non-pair input throws ClassCastException before the check runs.
     */
    fun isFirstNotBlank(codes: Pair<*, *>): Boolean = (codes.first as RawValue).isRawNotBlank

    override fun test(t: Any): Boolean = isFirstNotBlank(t as Pair<*, *>)
}
