package jp.soldario.userapp.domain.service.impl

import app.karte.RawValue
import function.Predicate2

object FirstCodeNotBlankPredicate : Predicate2 {
    /**
     * Only the first element is checked; the second element of the pair is ignored.
     */
    fun isFirstNotBlank(pair: Pair<*, *>): Boolean = (pair.first as RawValue).isRawNotBlank

    override fun test(t: Any): Boolean = isFirstNotBlank(t as Pair<*, *>)
}
